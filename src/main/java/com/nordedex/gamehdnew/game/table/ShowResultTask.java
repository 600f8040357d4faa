/*
 * Appends a titled message to the room's chat box and marks it as own when the title equals the
 * local participant's name.
 */
package com.nordedex.gamehdnew.game.table;

final class ShowResultTask implements Runnable {
    private final String title;
    private final String message;

    ShowResultTask(final RoomController parent, final String title, final String message) {
        this.scene = parent;
        this.title = title;
        this.message = message;
    }

    final RoomController scene;

    @Override
    public void run() {
        if (!this.scene.chatBox.isShown()) {
            this.scene.middleButton.I();
        }
        // 1 marks a message sent by the local player
        int isOwn = this.scene.getLocalParticipant().getName().equals(this.title) ? 1 : 0;
        // A null title gives 0, since equals(null) is false.
        this.scene.chatBox.appendMessage(this.title, this.message, isOwn);
    }
}
