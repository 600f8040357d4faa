/*
 * Check run by the progress task after a room click. It loads the room's players, fills the room
 * controller's participants and game-board values, hides the lobby, starts the round for that room
 * id and toasts the id.
 */
package com.nordedex.gamehdnew.xd.ui2;

import com.app.core.Checkable;
import com.nordedex.gamehdnew.xd.service.RoomLoader;
import com.nordedex.gamehdnew.xd.listener.GameHost;

import java.util.Vector;

final class JoinRoomTask implements Checkable {

	final RoomClickListener clickParent;
	private final GameHost session;

	JoinRoomTask(RoomClickListener roomClickListener, GameHost session) {
		this.session = session;

		clickParent = roomClickListener;
	}

	@Override
	public final boolean isChecked() {

		try {
			// Index 0 holds the participants and index 1 the values; each value is parsed from its
			// text, so a non-numeric entry throws into the catch.
			Vector vUserInfo = RoomLoader.loadRoomPlayers(String.valueOf(clickParent.room.roomId));			

			// Store the user list of the room
			session.getRoomController().loadParticipants((Vector)vUserInfo.get(0));

			Integer[] intArray = new Integer[((Vector<?>)vUserInfo.get(1)).size()];

			// Convert the id list to integers
			for(int i=0;i<intArray.length;i++) {

				intArray[i] = Integer.valueOf(String.valueOf(((Vector<?>) vUserInfo.get(1)).get(i)));
			}
			session.getRoomController().getGameBoard().setValues(intArray);
			// The lobby hides and the table opens.
			session.getSceneManager().hideLobby();
			session.getRoomController().startRound(String.valueOf(clickParent.room.roomId));


			this.session.showToast(String.valueOf(clickParent.room.roomId));

			return false;
		}

		// Handle exception(s)
		catch (Exception e) 
		{ 
			this.session.onException(e); 
		}			

		// False on success and on failure alike; errors go to onException instead.
		return false;
	}

}
