package com.nordedex.gamehdnew.xd.scene;

import java.util.TimerTask;

final class HideResultTask extends TimerTask {
	final RoundStartCallback owner;
	HideResultTask(RoundStartCallback onl) {
		owner = onl;
	}

	@Override
	public final void run() {
		// This runs on the Timer thread, not the thread that scheduled it.
		owner.owner.resultPanel.a_(false);
	}
}
