package com.nordedex.gamehdnew.game;

import com.nordedex.gamehdnew.xd.service.RoomLoader;

final class SendResultRunnable implements Runnable {
	final UiPostRunnable owner;

	SendResultRunnable( UiPostRunnable instance ) {
		owner = instance;
	}

	@Override
	public void run() {
		try {
			// Reloads room data for the lobby's current index with "1" and shows it in its room list.
			// Failures go to onException.
			owner.owner.activity.sceneManager.getRoomSelectScene().updateRooms(RoomLoader.loadRoomData(String.valueOf(owner.owner.activity.sceneManager.getRoomSelectScene().getCurrentIndex()), "1"));
		} catch(Exception e) {
			owner.owner.activity.onException(e);
		}
	}
}
