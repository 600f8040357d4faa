/*
 * Runnable that calls a_(false) on the owner's room select scene, then a_(true) on its mail
 * screen.
 */
package com.nordedex.gamehdnew.game.table;

final class ShowMailScreenTask implements Runnable {

	final SceneManager parent;

	ShowMailScreenTask(final SceneManager owner) {
		parent = owner;
	}

	@Override
	public final void run() {

		parent.roomSelectScene.a_(false);

		parent.mailScreen.a_(true);
	}
}
