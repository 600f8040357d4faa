/*
 * Clears tapPending once the 300 ms window that TouchListener opens on a press runs out.
 */
package com.nordedex.gamehdnew.game.table;

import java.util.TimerTask;

final class ResetTouchTask extends TimerTask {
    ResetTouchTask(final TouchListener parent) {
        this.parent = parent;
    }

    final TouchListener parent;

    @Override
    public void run() {
        this.parent.scene.tapPending = false;
    }
}
