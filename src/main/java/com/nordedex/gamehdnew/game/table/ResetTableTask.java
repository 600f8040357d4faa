package com.nordedex.gamehdnew.game.table;

import com.nordedex.gamehdnew.xd.assets.Tier;

final class ResetTableTask implements Runnable {

	final SceneManager parent;

	ResetTableTask(final SceneManager owner) {
		parent = owner;
	}

	@Override
	public final void run() {

		parent.loadingScene.a_(false);
		parent.settingsScene.a_(false);
		parent.mapScene.a_(false);
		parent.shopScene.a_(false);
		parent.hudScene.a_(false);

		// isShown() holds only while the menu slides: a menu left out is put away too
		parent.gameScene.resetWheel();

		parent.gameScene.a_(false);

		parent.questScene.a_(false);
		parent.resultScene.clearTable();
		parent.resultScene.openRoomType(Tier.ZERO, 0);
	}

}
