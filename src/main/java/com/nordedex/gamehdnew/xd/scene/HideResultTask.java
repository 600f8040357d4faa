/*
 * Timer task that hides the round scene's result panel, then cancels the timer that ran it so it
 * fires once.
 */
package com.nordedex.gamehdnew.xd.scene;

import java.util.Timer;
import java.util.TimerTask;

final class HideResultTask extends TimerTask {
	final RoundStartCallback owner;
	private final Timer timer;
	HideResultTask(RoundStartCallback onl, Timer timer) {
		owner = onl;
		this.timer = timer;
	}

	@Override
	public final void run() {
		owner.owner.resultPanel.a_(false);
		timer.cancel();
	}
}
