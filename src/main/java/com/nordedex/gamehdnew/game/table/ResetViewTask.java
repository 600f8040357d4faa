package com.nordedex.gamehdnew.game.table;

import com.nordedex.gamehdnew.xd.util.GameGlobals;

final class ResetViewTask implements Runnable {

	final SceneManager parent;

	ResetViewTask(final SceneManager owner) {
		parent = owner;
	}

	@Override
	public final void run() {

		if (GameGlobals.connection != null)
			GameGlobals.connection.close();

		if (parent.resultScene != null)
			parent.resultScene.a_(false);

		parent.pauseScene.a_(false);

		parent.gameScene.a_(true);

		parent.questScene.a_(true);
	}
}
