package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

final class ShowProfileAction implements Action {
	final RoomSelectScene scene;

	ShowProfileAction(RoomSelectScene scene) {
		this.scene = scene;
	}

	@Override
	public final void run() {
		// Handler for tile 1; it only calls the host listener's showOwnProfile().
		this.scene.context.getListener().showOwnProfile();
	}
}
