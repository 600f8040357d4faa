package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

final class ShowMailAction implements Action {
	final RoomSelectScene scene;

	ShowMailAction(RoomSelectScene scene) {
		this.scene = scene;
	}

	@Override
	public final void run() {
		// Handler for tile 3; it only calls the scene manager's showMailScreen().
		this.scene.context.getSceneManager().showMailScreen();
	}
}
