/*
 * Runs on the UI thread after the player tab is clicked. It marks only the player tab as selected
 * and starts a mode 3 ranking load.
 */
package com.nordedex.gamehdnew.xd.login;

final class PlayerTabTask implements Runnable {
    final PlayerTabListener listener;

    PlayerTabTask(PlayerTabListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.panel.richTab.setState(0);
        listener.panel.topTab.setState(0);
        listener.panel.playerTab.setState(1);
        try {
            // Mode 3 makes RankingLoader request player_top. A newest value of 3 matches neither
            // extra-text branch in populateTable, so the extra text stays empty.
            listener.panel.loadRanking(3, 3,
                    3);
        } catch (Exception e) {
            listener.panel.loadingDialog.cancel();
        }
    }
}
