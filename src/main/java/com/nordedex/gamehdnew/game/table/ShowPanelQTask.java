package com.nordedex.gamehdnew.game.table;

final class ShowPanelQTask implements Runnable {

	final SceneManager parent;

	ShowPanelQTask(final SceneManager owner) {
		parent = owner;
	}

	@Override
	public final void run() {

		parent.resultScene.a_(false);

		parent.tutorialScene.a_(true);
	}
}
