/*
 * Click handler for the top tab. It only posts a TopTabTask to the UI thread, where the tab states
 * and the loading dialog are changed.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

final class TopTabListener implements Action {
    final RankingPanel panel;

    TopTabListener(RankingPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        panel.activity.getActivity().runOnUiThread(new TopTabTask(this));
    }
}
