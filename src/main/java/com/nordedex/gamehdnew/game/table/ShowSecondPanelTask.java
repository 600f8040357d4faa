package com.nordedex.gamehdnew.game.table;

final class ShowSecondPanelTask implements Runnable {

	final SceneManager parent;

	ShowSecondPanelTask(final SceneManager owner) {
		parent = owner;
	}

	@Override
	public final void run() {

		parent.resultScene.a_(false);

		parent.shopScene.a_(true);
	}
}
