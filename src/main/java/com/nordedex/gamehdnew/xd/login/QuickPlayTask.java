/*
 * Checkable whose isChecked tries the owner's room views in order and enters the first one that
 * loads without an exception. For each view that has a room, it loads the room's players and
 * passes the first vector to the room controller as participants. The second vector, converted to
 * integers, goes to the game board. It then hides the lobby, starts a round and shows the room id
 * as a toast. It always cancels the loading dialog and returns true.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.task.ProgressTask;
import com.nordedex.gamehdnew.xd.service.RoomLoader;
import com.app.core.Checkable;

import java.util.Vector;

final class QuickPlayTask implements Checkable
{
    final QuickPlayRunnable parent;
    private final GameHost context;
    private final ProgressTask loadingDialog;
    
    QuickPlayTask(final QuickPlayRunnable parent, final GameHost host, final ProgressTask loadingDialog) {
        this.parent = parent;
        this.context = host;
        this.loadingDialog = loadingDialog;
    }
    
    @Override
    public final boolean isChecked() {
        Exception error = null;
        for (int i = 0; i < this.parent.parent.owner.roomViews.length; ++i) {
            if (this.parent.parent.owner.roomViews[i].hasRoom()) {
                try {
                    // The room id text goes through String.valueOf before the load, so a
                    // non-string id is turned into text first.
                    final Vector<Vector<Object>> loadRoomPlayers = RoomLoader.loadRoomPlayers(String.valueOf(this.parent.parent.owner.roomViews[i].getRoomIdText()));
                    this.context.getRoomController().loadParticipants(loadRoomPlayers.get(0));
                    final Integer[] array = new Integer[loadRoomPlayers.get(1).size()];
                    for (int j = 0; j < array.length; ++j) {
                        // Each element is converted with String.valueOf and then Integer.valueOf,
                        // so 3 and "3" both give 3; a non-numeric value throws and counts as this
                        // room's failure.
                        array[j] = Integer.valueOf(String.valueOf(loadRoomPlayers.get(1).get(j)));
                    }
                    this.context.getRoomController().getGameBoard().setValues(array);
                    this.context.getSceneManager().hideLobby();
                    this.context.getRoomController().startRound(this.parent.parent.owner.roomViews[i].getRoomIdText());
                    this.context.showToast(String.valueOf(this.parent.parent.owner.roomViews[i].getRoomIdText()));
                    // Setting i to the length ends the loop after the first room entered, and
                    // clearing error stops an earlier room's failure from being reported.
                    i = this.parent.parent.owner.roomViews.length;
                    error = null;
                }
                catch (Exception ex) {
                    error = ex;
                }
            }
        }
        // Only when no room took the player is the last room's error shown.
        if (error != null) {
            this.context.onException(error);
        }
        this.loadingDialog.cancel();
        return true;
    }
}
