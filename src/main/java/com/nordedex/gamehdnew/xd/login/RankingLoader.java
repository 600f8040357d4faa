/*
 * Background work that RankingPanel.loadRanking hands to ProgressTask. It maps the mode number to
 * a ranking type, requests that list from the server and stores the rows on the panel. It then
 * always posts a RankingRefreshTask to the UI thread, which rebuilds the table and closes the
 * loading dialog.
 */
package com.nordedex.gamehdnew.xd.login;

import com.app.core.Checkable;
import com.nordedex.gamehdnew.xd.util.GameGlobals;
import com.app.net.Message;
import com.app.net.common.ProtocolException;

final class RankingLoader implements Checkable {
    final RankingPanel panel;
    private final int rankMode;
    private final int firstLayoutArg;
    private final int secondLayoutArg;

    RankingLoader(RankingPanel panel, int rankMode, int firstLayoutArg, int secondLayoutArg) {
        this.panel = panel;
        this.rankMode = rankMode;
        this.firstLayoutArg = firstLayoutArg;
        this.secondLayoutArg = secondLayoutArg;
    }

    @Override
    public final boolean isChecked() {
        try {
            // Modes 1, 2 and 3 select best_top, rich_top and player_top. Any other mode keeps the
            // panel's previous rankType.
            if (rankMode == 1) {
                this.panel.rankType = "best_top";
            } else if (rankMode == 2) {
                this.panel.rankType = "rich_top";
            } else if (rankMode == 3) {
                this.panel.rankType = "player_top";
            }
            
            String type = panel.rankType;
            // A missing or closed connection goes to the same onException path as a failed
            // request.
            if (GameGlobals.connection == null
                    || !GameGlobals.connection.isConnected()) {
                throw new ProtocolException("IMDE_LOSTCONNECT");
            } else {
                Message request = new Message();
                // The current time in milliseconds serves as the request id.
                request.setId(String.valueOf(System.currentTimeMillis()));
                request.put("top_type", type);
                Message response = GameGlobals.connection.request(
                        "abc",
                        "load_top", request);
                
                // On any failure this assignment is skipped, so the table is rebuilt from the rows
                // stored by the last successful load, or from null if none succeeded.
                panel.rankRows = response.getVector("vector_top");
            }
        } catch (Exception e) {
            panel.activity.onException(e);
        }

        
        // This is posted after the try/catch, so it runs even when the request failed and the
        // loading dialog still gets cancelled.
        this.panel.activity.getActivity().runOnUiThread(
                new RankingRefreshTask(this, this.firstLayoutArg, this.secondLayoutArg));
         
        return true;
    }
}
