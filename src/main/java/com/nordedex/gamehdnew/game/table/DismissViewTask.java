package com.nordedex.gamehdnew.game.table;

import android.view.View;

final class DismissViewTask implements Runnable {
    final ViewToggleCallback scene;

    DismissViewTask(final ViewToggleCallback parent) {
        this.scene = parent;
    }

    @Override
    public void run() {
        // chatBox is reached through the callback's scene, and this runs through runOnUiThread.
        this.scene.scene.chatBox.setVisibility(View.GONE);
    }
}
