package com.nordedex.gamehdnew.game.table;

import android.view.View;

final class HideViewTask implements Runnable {
    HideViewTask(final RoomController parent) {
        this.scene = parent;
    }

    final RoomController scene;

    @Override
    public void run() {
        // Android views may only be changed on the UI thread. chatBox is null until LayoutTask has
        // run.
        this.scene.chatBox.setVisibility(View.GONE);
    }
}
