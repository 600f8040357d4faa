package com.nordedex.gamehdnew.game.table;

final class ResumeTask implements Runnable {
    ResumeTask(final RoomController parent) {
        this.scene = parent;
    }

    final RoomController scene;

    @Override
    public void run() {
        // The room list is hidden before chatPanel is shown. createRoomSelectScene must have run.
        this.scene.gameHost.getSceneManager().getRoomSelectScene().a_(false);
        this.scene.chatPanel.a_(true);
    }
}
