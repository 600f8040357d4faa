package com.nordedex.gamehdnew.game.table;

final class ShowMenuPanelTask implements Runnable {

	final SceneManager parent;

	ShowMenuPanelTask(final SceneManager owner) {
		parent = owner;
	}

	@Override
	public final void run() {

		parent.banner.a_(false);
		parent.resultScene.a_(false);
	}

}
