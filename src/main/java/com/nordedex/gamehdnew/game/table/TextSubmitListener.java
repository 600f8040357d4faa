/*
 * Ignoring the text, this stops the round, notifies the room leave, calls n() on the camera, shows
 * the lobby with a null reason and returns false.
 */
package com.nordedex.gamehdnew.game.table;

import com.nordedex.gamehdnew.xd.listener.StringFilter;

final class TextSubmitListener implements StringFilter {
    TextSubmitListener(final RoomController parent) {
        this.scene = parent;
    }

    final RoomController scene;

    @Override
    public boolean matches(String p_TextChanges) {
        this.scene.stopRound();
        this.scene.notifyLeaveRoom();
        this.scene.gameHost.getCamera().n();
        this.scene.gameHost.getListener().showLobby(null);
        return false;
    }
}
