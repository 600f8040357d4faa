package com.nordedex.gamehdnew.game.table;

final class ShowThirdPanelTask implements Runnable {

	final SceneManager parent;

	ShowThirdPanelTask(final SceneManager owner) {
		parent = owner;
	}

	@Override
	public final void run() {

		parent.resultScene.a_(false);

		parent.scoreScene.a_(true);
	}
}
