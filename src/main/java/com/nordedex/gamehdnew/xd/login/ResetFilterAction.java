package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

final class ResetFilterAction implements Action {
	final RoomSelectScene scene;

	ResetFilterAction(RoomSelectScene scene) {
		this.scene = scene;
	}

	@Override
	public final void run() {
		// Handler for tile 7; it only calls the settings' showInfoPanel().
		this.scene.context.getSceneManager().showInfoPanel();
	}
}
