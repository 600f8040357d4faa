package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

final class FilterRoomsAction implements Action {
	final RoomSelectScene scene;

	FilterRoomsAction(RoomSelectScene scene) {
		this.scene = scene;
	}

	@Override
	public final void run() {
		// Handler for tile 3; it only calls the settings' showPauseMenu().
		this.scene.context.getSceneManager().showMailScreen();
	}
}
