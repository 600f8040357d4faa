/*
 * Joins the room whose 1-based number the player typed. It looks up that RoomItem's id text, loads
 * its players, gives the participants and seat values to the room controller, hides the lobby and
 * starts the round. Any exception cancels the dialog and goes to the host's onException, and
 * isChecked returns true either way.
 */
package com.nordedex.gamehdnew.xd.login;

import com.app.core.Checkable;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.task.ProgressTask;
import com.nordedex.gamehdnew.xd.service.RoomLoader;

import java.util.Vector;

final class JoinRoomTask implements Checkable {
	final JoinRoomRunnable parent;
	private final String roomId;
	private final GameHost context;
	private final ProgressTask dialog;

	JoinRoomTask(JoinRoomRunnable parent, String roomId, GameHost context, ProgressTask dialog) {
		this.parent = parent;
		this.roomId = roomId;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public final boolean isChecked() {
		try {
			// A number of 0, one above the room count, or text that is not a number throws here
			// and ends in the catch.
			Vector data = RoomLoader.loadRoomPlayers(
					this.parent.listener.scene.roomViews[Integer.valueOf(this.roomId).intValue() - 1].getRoomIdText())
					;
			this.context.getRoomController().loadParticipants((Vector) data.get(0));
			Integer[] seats = new Integer[((Vector) data.get(1)).size()];
			for (int i = 0; i < seats.length; i++) {
				// Going through String.valueOf accepts any element whose text is an integer.
				seats[i] = Integer.valueOf(String.valueOf(((Vector) data.get(1)).get(i)));
			}
			this.context.getRoomController().getGameBoard().setValues(seats);
			this.context.getSceneManager().hideLobby();
			this.context.getRoomController().startRound(this.parent.listener.scene.roomViews[Integer.valueOf(this.roomId).intValue() - 1].getRoomIdText());
			this.context.showToast(this.parent.listener.scene.roomViews[Integer.valueOf(this.roomId).intValue() - 1].getRoomIdText());
			this.dialog.cancel();
		} catch (Exception e) {
			this.dialog.cancel();
			this.context.onException(e);
		}
		return true;
	}
}
