/*
 * Runnable that passes false to a_ on the lobby banner and on the room-select scene.
 */
package com.nordedex.gamehdnew.game.table;

final class HideLobbyTask implements Runnable {

	final SceneManager parent;

	HideLobbyTask(final SceneManager owner) {
		parent = owner;
	}

	@Override
	public final void run() {

		parent.banner.a_(false);
		parent.roomSelectScene.a_(false);
	}

}
