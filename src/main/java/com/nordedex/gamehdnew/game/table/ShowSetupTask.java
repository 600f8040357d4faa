package com.nordedex.gamehdnew.game.table;

import com.nordedex.gamehdnew.xd.assets.Counter;

final class ShowSetupTask implements Runnable {

	final SceneManager parent;

	private final boolean flag;

	ShowSetupTask(final SceneManager owner) {

		parent = owner;
		flag = false;
	}

	@Override
	public final void run() {

		parent.mapScene.setShowing(flag);

		parent.infoScene.a_(false);
		parent.resultScene.a_(false);
		parent.mapScene.a_(true);

		if (flag)
			parent.mapScene.showProfile(null);

		else
			parent.mapScene.showProfile(Counter.SELF);
	}
}
