package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

final class ToggleSoundAction implements Action {
	final RoomSelectScene scene;

	ToggleSoundAction(RoomSelectScene scene) {
		this.scene = scene;
	}

	@Override
	public final void run() {
		// Handler for tile 2; it calls setGamePaused on the settings with false.
		this.scene.context.getSceneManager().showFriends(false);
	}
}
