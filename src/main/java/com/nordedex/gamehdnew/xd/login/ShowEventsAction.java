package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

final class ShowEventsAction implements Action {
	final RoomSelectScene scene;

	ShowEventsAction(RoomSelectScene scene) {
		this.scene = scene;
	}

	@Override
	public final void run() {
		// Handler for tile 7; it only calls the scene manager's showInfoPanel().
		this.scene.context.getSceneManager().showInfoPanel();
	}
}
