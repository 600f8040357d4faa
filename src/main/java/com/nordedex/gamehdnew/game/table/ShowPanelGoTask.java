package com.nordedex.gamehdnew.game.table;

final class ShowPanelGoTask implements Runnable {

	final SceneManager parent;

	ShowPanelGoTask(final SceneManager owner) {
		parent = owner;
	}

	@Override
	public final void run() {

		parent.questScene.a_(false);

		parent.pauseScene.a_(true);
	}
}
