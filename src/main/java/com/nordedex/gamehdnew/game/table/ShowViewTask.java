/*
 * Sets the room's chat box to VISIBLE; like any Android view change, it has to run on the UI
 * thread.
 */
package com.nordedex.gamehdnew.game.table;

import android.view.View;

final class ShowViewTask implements Runnable {
    ShowViewTask(final RoomController parent) {
        this.scene = parent;
    }

    final RoomController scene;

    @Override
    public void run() {
        // chatBox must already exist; LayoutTask creates it.
        this.scene.chatBox.setVisibility(View.VISIBLE);
    }
}
