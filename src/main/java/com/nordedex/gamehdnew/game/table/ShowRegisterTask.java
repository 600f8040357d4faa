/*
 * Runnable that calls a_(false) on the owner's login panel, then a_(true) on its register scene.
 */
package com.nordedex.gamehdnew.game.table;

final class ShowRegisterTask implements Runnable {

	final SceneManager parent;

	ShowRegisterTask(final SceneManager owner) {
		parent = owner;
	}

	@Override
	public final void run() {

		parent.loginPanel.a_(false);

		parent.registerScene.a_(true);
	}
}
