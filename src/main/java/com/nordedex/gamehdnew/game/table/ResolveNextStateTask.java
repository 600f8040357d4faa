package com.nordedex.gamehdnew.game.table;

import com.nordedex.gamehdnew.xd.assets.Counter;

final class ResolveNextStateTask implements Runnable {

	final SceneManager parent;

	ResolveNextStateTask(final SceneManager owner) {
		parent = owner;
	}

	@Override
	public final void run() {

		if (parent.wheel.isShown() && parent.gameScene.k())
			parent.gameScene.resetWheel();

		// ghi nho man hinh dang hien thi roi an no
		if (parent.questScene.k()) {

			parent.counter = Counter.QUEST;
			parent.questScene.a_(false);
		}

		else if (parent.pauseScene.k()) {

			parent.counter = Counter.PAUSE;
			parent.pauseScene.a_(false);
		}

		parent.particles.a_(true);
	}
}
