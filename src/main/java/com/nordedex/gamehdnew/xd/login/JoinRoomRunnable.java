/*
 * Runs on the UI thread once the room-number dialog is confirmed, building a ProgressTask around a
 * JoinRoomTask for the typed text, with the join message and true as the last setup argument, and
 * starting it.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.task.ProgressTask;

final class JoinRoomRunnable implements Runnable {
	final RoomSubmitListener listener;
	private final String roomId;
	private final GameHost context;

	JoinRoomRunnable(RoomSubmitListener listener, String roomId, GameHost context) {
		this.listener = listener;
		this.roomId = roomId;
		this.context = context;
	}

	@Override
	public final void run() {
		ProgressTask task = new ProgressTask(this.listener.scene.context.getActivity());
		task.setup(new JoinRoomTask(this, this.roomId, this.context, task),
				"Loading", this.listener.scene.context.getStringResource(R.string.loading_joinRoom), true);
		task.execute("");
	}
}
