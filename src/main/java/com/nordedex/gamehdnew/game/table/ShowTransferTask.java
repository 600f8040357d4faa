/*
 * Runnable that calls a_(false) on the owner's room select scene, then a_(true) on its transfer
 * panel.
 */
package com.nordedex.gamehdnew.game.table;

final class ShowTransferTask implements Runnable {

	final SceneManager parent;

	ShowTransferTask(final SceneManager owner) {
		parent = owner;
	}

	@Override
	public final void run() {

		parent.roomSelectScene.a_(false);

		parent.transferPanel.a_(true);
	}
}
