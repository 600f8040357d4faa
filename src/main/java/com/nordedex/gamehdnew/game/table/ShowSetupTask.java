/*
 * Opens the local user's profile: flag is always false, so showProfile receives Counter.SELF,
 * after the password screen and room selection get a_(false) and the user info panel gets
 * a_(true).
 */
package com.nordedex.gamehdnew.game.table;

import com.nordedex.gamehdnew.xd.assets.Counter;

final class ShowSetupTask implements Runnable {

	final SceneManager parent;

	private final boolean flag;

	ShowSetupTask(final SceneManager owner) {

		parent = owner;
		flag = false;
	}

	@Override
	public final void run() {

		parent.userInfoPanel.setShowing(flag);

		parent.changePasswordScreen.a_(false);
		parent.roomSelectScene.a_(false);
		parent.userInfoPanel.a_(true);

		if (flag)
			parent.userInfoPanel.showProfile(null);

		else
			parent.userInfoPanel.showProfile(Counter.SELF);
	}
}
