/*
 * Runnable that passes false to a_ on the user info panel, then true on the change-password
 * screen.
 */
package com.nordedex.gamehdnew.game.table;

final class ShowChangePasswordTask implements Runnable {

	final SceneManager parent;

	ShowChangePasswordTask(final SceneManager owner) {
		parent = owner;
	}

	@Override
	public final void run() {

		parent.userInfoPanel.a_(false);

		parent.changePasswordScreen.a_(true);
	}
}
