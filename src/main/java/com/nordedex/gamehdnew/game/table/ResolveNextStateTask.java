/*
 * Resets the main menu first when it is shown, then records LOGIN or REGISTER in hiddenScreen by
 * whichever panel's k() holds, checking login first. That panel gets a_(false) before guidePages
 * gets a_(true).
 */
package com.nordedex.gamehdnew.game.table;

import com.nordedex.gamehdnew.xd.assets.Counter;

final class ResolveNextStateTask implements Runnable {

	final SceneManager parent;

	ResolveNextStateTask(final SceneManager owner) {
		parent = owner;
	}

	@Override
	public final void run() {

		if (parent.mainMenu.isShown() && parent.gameScene.k())
			parent.gameScene.resetMainMenu();

		// ghi nho man hinh dang hien thi roi an no
		if (parent.loginPanel.k()) {

			parent.hiddenScreen = Counter.LOGIN;
			parent.loginPanel.a_(false);
		}

		else if (parent.registerScene.k()) {

			parent.hiddenScreen = Counter.REGISTER;
			parent.registerScene.a_(false);
		}

		parent.guidePages.a_(true);
	}
}
