/*
 * Posted by RankingPanel.isAvailable. It hides the panel on the UI thread, then returns to the
 * lobby unless GameState.paused is set.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.game.table.GameState;

final class RankingHideTask implements Runnable {
    final RankingPanel panel;

    RankingHideTask(RankingPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        this.panel.a_(false);
        if (!GameState.paused) {
            this.panel.activity.getSceneManager().backToLobby();
        }
    }
}
