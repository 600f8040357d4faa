/*
 * Closes the shared connection if there is one, then passes false to a_ on room selection and
 * registration and true on the game scene and login panel.
 */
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

		// Only roomSelectScene is null-checked here.
		if (parent.roomSelectScene != null)
			parent.roomSelectScene.a_(false);

		parent.registerScene.a_(false);

		parent.gameScene.a_(true);

		parent.loginPanel.a_(true);
	}
}
