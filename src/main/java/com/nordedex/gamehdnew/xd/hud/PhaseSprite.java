/*
 * Sprite that plays one of four timed phases. play sets the starting pose and a(count), then
 * schedules a PhaseTask on this sprite's Timer. Each task reschedules a fresh one every delay
 * milliseconds until its condition is met. count, delay, targets and texture are read back by
 * PhaseTask.
 */
package com.nordedex.gamehdnew.xd.hud;

import java.util.Timer;
import org.andengine.c.e.a;
import org.andengine.opengl.c.c.c;
import org.andengine.opengl.d.e;

public final class PhaseSprite extends a {
	/**
	 * A java.util.Timer runs all its tasks on one background thread, so PhaseTask work happens off
	 * the caller's thread.
	 */
	Timer timer;
	c texture;
	int count, delay;
	float targetX, targetY;

	public PhaseSprite(c texture, e engine) {
		super(0, 0, texture, engine);
		
		this.texture = texture;
		this.timer = new Timer();
	}
	
	public final void play(Phase phase, int count) {
		this.a_(true);
		
		this.count = count;
		
		if (phase == Phase.START) {
			this.a(count);
			this.a(this.targetX, -this.g());
			this.e(0f);
			this.c(0.5f);
			this.delay = 50;
			this.timer.schedule(new PhaseTask(this).setState(Phase.START), this.delay);
			this.a(new org.andengine.c.a.e(1.0f, this.o(), this.targetX, this.p(), this.targetY));
		} else if (phase == Phase.MIDDLE) {
			// MIDDLE starts at count - 1, and PhaseTask restores a(count) when its loop ends; its
			// 10 ms ticks are faster than the 50 ms of the other phases.
			this.a(count - 1);
			this.delay = 10;
			this.timer.schedule(new PhaseTask(this).setState(Phase.MIDDLE), this.delay);
		} else if (phase == Phase.END) {
			this.a(count);
			this.e(0f);
			this.a(this.targetX, this.targetY);
			this.delay = 50;
			this.timer.schedule(new PhaseTask(this).setState(Phase.END), this.delay);
		} else if (phase == Phase.HOLD) {
			this.a(count);
			this.e(0f);
			this.c(0);
			this.a(this.targetX, this.targetY);
			this.delay = 50;
			this.timer.schedule(new PhaseTask(this).setState(Phase.HOLD), this.delay);
		}
	}

	/**
	 * targetY is always reset to 120. Call this before play, which reads both targets; they start
	 * at 0.
	 */
	public final void setTargetX(float targetX) {
		this.targetX = targetX;
		this.targetY = 120.0f;
	}
}
