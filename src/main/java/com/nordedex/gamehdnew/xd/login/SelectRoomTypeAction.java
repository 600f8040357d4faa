/*
 * Select handler for one room-type button: it passes that button's model info and level, set from
 * tableSlots by ApplyRoomsRunnable, to openRoomType.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

final class SelectRoomTypeAction implements Action {
	final RoomSelectScene scene;
	private final int index;

	SelectRoomTypeAction(RoomSelectScene scene, int index) {
		this.scene = scene;
		this.index = index;
	}

	@Override
	public final void run() {
		this.scene.openRoomType(this.scene.roomTypeButtons[this.index].getModelInfo()
				, this.scene.roomTypeButtons[this.index].getLevel());
	}
}
