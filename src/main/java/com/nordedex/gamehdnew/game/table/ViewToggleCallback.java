package com.nordedex.gamehdnew.game.table;

import com.nordedex.gamehdnew.xd.listener.Action;

final class ViewToggleCallback implements Action {
    ViewToggleCallback(final RoomController parent) {
        this.scene = parent;
    }

    final RoomController scene;

    @Override
    public void run() {
        // Hiding the view is posted to the UI thread, while showChatBox runs on the calling
        // thread.
        if (!this.scene.chatBox.isShown()) {
            this.scene.showChatBox();
        } else {
            this.scene.gameHost.getActivity().runOnUiThread(new DismissViewTask(this));
        }
    }
}
