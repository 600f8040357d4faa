/*
 * Blink-end callback for a round scene: it shows the stored score difference in the result panel,
 * hides that panel four seconds later on a fresh timer, and hides the indicator.
 */
package com.nordedex.gamehdnew.xd.scene;

import java.util.Timer;

import org.andengine.c.a.d;

final class RoundStartCallback implements d {
	final RoundScene owner;
	private final long timeDiff;

	RoundStartCallback(RoundScene rs, long ts) {
		owner = rs;
		timeDiff = ts;
	}

	@Override
	public final void a() {
		//Refresh
		owner.resultPanel.setValue(timeDiff,0);
		owner.resultPanel.a(-5 - owner.resultPanel.h(), 10);
		owner.resultPanel.a_(true);
		
			// Hide the result after 4 seconds; the task then cancels its timer
			Timer timer = new Timer();
			timer.schedule(new HideResultTask(this, timer), 4000);
		
			
		
		owner.animator.a_(false);
		// Shifts the indicator 50 units along y, the same offset showResult subtracts when it
		// starts the blink.
		owner.animator.a(owner.animator.o(), owner.animator.p()+50);
	}

	@Override
	public final void b() {
	}
}
