/*
 * Opens the card top-up screen: sets its showing flag from the constructor argument, gives room
 * selection a_(false), then passes true to the top-up screen's a_.
 */
package com.nordedex.gamehdnew.game.table;

final class ToggleLayerTask implements Runnable {

	final SceneManager parent;

	private final boolean visible;

	ToggleLayerTask(final SceneManager owner, final boolean flag) {

		parent = owner;
		visible = flag;
	}

	@Override
	public final void run() {

		parent.cardTopUpScreen.setShowing(visible);

		parent.roomSelectScene.a_(false);

		parent.cardTopUpScreen.a_(true);
	}
}
