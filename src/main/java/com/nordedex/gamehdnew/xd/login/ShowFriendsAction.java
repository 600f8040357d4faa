package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

final class ShowFriendsAction implements Action {
	final RoomSelectScene scene;

	ShowFriendsAction(RoomSelectScene scene) {
		this.scene = scene;
	}

	@Override
	public final void run() {
		// Handler for tile 2; it calls the scene manager's showFriends with false.
		this.scene.context.getSceneManager().showFriends(false);
	}
}
