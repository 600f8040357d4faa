package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

final class ShowRankingAction implements Action {
	final RoomSelectScene scene;

	ShowRankingAction(RoomSelectScene scene) {
		this.scene = scene;
	}

	@Override
	public final void run() {
		// Handler for tile 4; it only calls the scene manager's showRanking().
		this.scene.context.getSceneManager().showRanking();
	}
}
