/*
 * Posted by TransferPanel.isAvailable. It hides the panel and its input fields on the UI thread,
 * then returns to the lobby unless GameState.paused is set.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.game.table.GameState;

final class TransferHideTask implements Runnable {
    final TransferPanel panel;

    TransferHideTask(TransferPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        this.panel.a_(false);
        if (!GameState.paused) {
            this.panel.context.getSceneManager().backToLobby();
        }
    }
}
