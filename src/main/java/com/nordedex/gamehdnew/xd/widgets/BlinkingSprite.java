/*
 * startBlink passes 0.5f, the four given values and the interpolator to a new org.andengine.c.a.e
 * handed to a(...). It then starts a Timer that keeps running BlinkTask, which steps r() by
 * blinkStep.
 */
package com.nordedex.gamehdnew.xd.widgets;

import java.util.Timer;

public final class BlinkingSprite extends org.andengine.c.e.c
{
	Timer blinkTimer;
	float blinkStep;
	
	public BlinkingSprite(org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vertexBufferObject)
	{
		super(0, 0, textureRegion, vertexBufferObject);
	}
	
	public final void startBlink(float fromX, float toX, float fromY, float toY, org.andengine.c.a.d interpolator)
	{
		this.a(new org.andengine.c.a.e(0.5f, fromX, toX, fromY, toY, interpolator));
		this.blinkTimer = new Timer();
		this.blinkTimer.schedule(new BlinkTask(this), 100);
		// Set after scheduling, but well before the first run 100 ms later. If r() starts at 1,
		// the runs give 0.75, 0.5, 0.25 and 0. The step then flips to -0.25, and 0.25 up to 1
		// follow before the timer is cancelled.
		this.blinkStep = 0.25f;
	}
}
