/*
 * Click handler for the rich tab. It only posts a RichTabTask to the UI thread, where the tab
 * states and the loading dialog are changed.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

final class RichTabListener implements Action {
    final RankingPanel panel;

    RichTabListener(RankingPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        this.panel.activity.getActivity().runOnUiThread(new RichTabTask(this));
    }
}
