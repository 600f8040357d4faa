/*
 * Runs on the UI thread for openRoomType. It builds a ProgressTask around a LoadRoomsTask for the
 * given tier and index, with the loading-room title and message and false as the last setup
 * argument, then starts it with an empty string.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.assets.Tier;
import com.nordedex.gamehdnew.xd.task.ProgressTask;

final class ShowRoomLoadingRunnable implements Runnable {
	final RoomSelectScene scene;
	private final Tier roomType;
	private final int roomIndex;

	ShowRoomLoadingRunnable(RoomSelectScene scene, Tier roomType, int roomIndex) {
		this.scene = scene;
		this.roomType = roomType;
		this.roomIndex = roomIndex;
	}

	@Override
	public final void run() {
		ProgressTask task = new ProgressTask(this.scene.context.getActivity());
		task.setup(new LoadRoomsTask(this, this.roomType, this.roomIndex, task),
				this.scene.context.getStringResource(R.string.loading_title), this.scene.context
						.getStringResource(R.string.loading_loadRoom), false);
		task.execute("");
	}
}
