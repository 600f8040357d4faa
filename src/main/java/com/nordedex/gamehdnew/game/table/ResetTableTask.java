package com.nordedex.gamehdnew.game.table;

import com.nordedex.gamehdnew.xd.assets.Tier;

final class ResetTableTask implements Runnable {

	final SceneManager parent;

	ResetTableTask(final SceneManager owner) {
		parent = owner;
	}

	@Override
	public final void run() {

		parent.cardTopUpScreen.a_(false);
		parent.infoPanel.a_(false);
		parent.userInfoPanel.a_(false);
		parent.mailScreen.a_(false);
		parent.friendPanel.a_(false);

		// isShown() holds only while the menu slides: a menu left out is put away too
		parent.gameScene.resetMainMenu();

		parent.gameScene.a_(false);

		parent.loginPanel.a_(false);
		parent.roomSelectScene.clearTable();
		parent.roomSelectScene.openRoomType(Tier.ZERO, 0);
	}

}
