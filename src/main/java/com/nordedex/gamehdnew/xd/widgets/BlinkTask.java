/*
 * Each run lowers the owner's r() by blinkStep through d() and queues a fresh task 100 ms later on
 * the owner's timer. It reverses the step once r() is 0 or less and cancels the timer once r() is
 * 1 or more.
 */
package com.nordedex.gamehdnew.xd.widgets;

import java.util.TimerTask;

public final class BlinkTask extends TimerTask
{
	final BlinkingSprite owner;
	
	public BlinkTask(BlinkingSprite owner)
	{
		super();
		this.owner = owner;		
	}

	@Override
	public final void run()
	{
		this.owner.d(this.owner.r() - this.owner.blinkStep);
		// A new instance is scheduled because a java.util.TimerTask can be scheduled only once.
		this.owner.blinkTimer.schedule(new BlinkTask(this.owner), 100);
		if (this.owner.r() <= 0)
		{
			this.owner.blinkStep = -this.owner.blinkStep;
		}
		else if (this.owner.r() >= 1)
		{
			this.owner.blinkTimer.cancel();
		}
	}
}
