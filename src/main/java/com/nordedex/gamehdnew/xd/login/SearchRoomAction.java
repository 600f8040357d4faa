package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

final class SearchRoomAction implements Action {
	final RoomSelectScene scene;

	SearchRoomAction(RoomSelectScene scene) {
		this.scene = scene;
	}

	@Override
	public final void run() {
		// Handler for tile 4; it only calls the settings' showQuestMenu().
		this.scene.context.getSceneManager().showRanking();
	}
}
