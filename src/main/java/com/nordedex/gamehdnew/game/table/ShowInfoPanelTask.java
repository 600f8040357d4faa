package com.nordedex.gamehdnew.game.table;

final class ShowInfoPanelTask implements Runnable {

	final SceneManager parent;

	ShowInfoPanelTask(final SceneManager owner) {
		parent = owner;
	}

	@Override
	public final void run() {

		parent.mapScene.a_(false);

		parent.infoScene.a_(true);
	}
}
