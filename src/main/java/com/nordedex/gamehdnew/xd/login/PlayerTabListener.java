package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

/**
 * Click handler for the player tab. It only posts a PlayerTabTask to the UI thread, where the tab
 * states and the loading dialog are changed.
 */
final class PlayerTabListener implements Action {
    final RankingPanel panel;

    PlayerTabListener(RankingPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        panel.activity.getActivity().runOnUiThread(new PlayerTabTask(this));
    }
}
