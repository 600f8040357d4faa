/*
 * Joins the invited room: it loads players and prices through RoomLoader.loadRoomPlayers, fills
 * the room controller and game board, hides the lobby, starts the round and toasts the room id.
 * Any failure goes to game.onException, and isChecked returns false in every case.
 */
package com.nordedex.gamehdnew.xd.service;

import com.app.core.Checkable;
import com.app.net.Message;

import java.util.Vector;

final class JoinRoomTask implements Checkable {
    final JoinConfirmListener listener;
    private final Message message;
    
    JoinRoomTask(JoinConfirmListener outer, Message message) {
        this.listener = outer;
        this.message = message;
    }
    
    @Override
    public final boolean isChecked() {
        try {
            // roomData holds the player list at 0 and the price vector at 1; each price is parsed
            // as an Integer from its string form.
            Vector roomData = RoomLoader.loadRoomPlayers(String.valueOf(message.getString("room_id")));
            listener.inviteTask.handler.game.getRoomController().loadParticipants((Vector) roomData.get(0));
            Integer[] values = new Integer[((Vector) roomData.get(1)).size()];
            
            for (int i = 0; i < values.length; i++) {
                values[i] = Integer.valueOf(String.valueOf(((Vector) roomData.get(1)).get(i)));
            }
            
            listener.inviteTask.handler.game.getRoomController().getGameBoard().setValues(values);
            listener.inviteTask.handler.game.getSceneManager().hideLobby();
            // startRound comes after the players and board values are set, because it is where the
            // reading paused by loadRoomPlayers resumes.
            listener.inviteTask.handler.game.getRoomController().startRound(String.valueOf(message.getString("room_id")));
            listener.inviteTask.handler.game.showToast(String.valueOf(message.getString("room_id")));
        } catch (Exception e) {
            listener.inviteTask.handler.game.onException(e);
        }
        
        return false;
    }
}
