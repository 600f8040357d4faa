/*
 * One tick of a PhaseSprite animation, run on the sprite's Timer thread. run branches on the Phase
 * given to setState and adjusts the sprite. It then either schedules a new PhaseTask after
 * owner.delay or, once done, schedules a hide task after 4000 ms. MIDDLE instead resets the
 * texture and a(count).
 */
package com.nordedex.gamehdnew.xd.hud;

import java.util.TimerTask;

final class PhaseTask extends TimerTask {
	final PhaseSprite owner;
	private Phase state;
	private float elapsed = 0;
	
	PhaseTask(PhaseSprite owner) {
		this.owner = owner;
	}
	
	/**
	 * Returns this so construction and scheduling chain. The state must be set before scheduling,
	 * or no branch of run matches.
	 */
	public final PhaseTask setState(Phase state) {
		this.state = state;
		
		return this;
	}
	
	@Override
	public final void run() {
		if (this.state == Phase.START) {
			if (this.owner.s() < 1.0f) {
				this.owner.e(this.owner.s() + 0.05f);
				this.owner.c(this.owner.s() + 0.5f + 0.025f);
				
				// A new task is built for each tick because java.util.Timer rejects scheduling a
				// TimerTask that was already scheduled.
				this.owner.timer.schedule(new PhaseTask(this.owner).setState(Phase.START), this.owner.delay);
			} else {
				this.owner.timer.schedule(new HideAfterStartTask(this), 4000);
			}
		} else if (this.state == Phase.MIDDLE) {
			// elapsed counts ticks up to owner.g(). Each tick adds 1 to the texture's c() value
			// and keeps b() as it is.
			if (this.elapsed < this.owner.g()) {
				this.elapsed++;
				this.owner.texture.a(this.owner.texture.b(), this.owner.texture.c() + 1.0f);
				// the next tick continues counting from this one
				PhaseTask next = new PhaseTask(this.owner).setState(Phase.MIDDLE);
				next.elapsed = this.elapsed;
				this.owner.timer.schedule(next, this.owner.delay);
			} else {
				// Resets the texture to 0, 0 and puts back a(count), undoing the count - 1 set by
				// play.
				this.elapsed = 0;
				this.owner.texture.a(0, 0);
				this.owner.a(this.owner.count);
			}
		} else if (this.state == Phase.END) {
			if (this.owner.s() < 1.0f) {
				this.owner.e(this.owner.s() + 0.05f);
				this.owner.timer.schedule(new PhaseTask(this.owner).setState(Phase.END), this.owner.delay);
			} else {
				this.owner.a(this.owner.targetX, this.owner.targetY);
				this.owner.timer.schedule(new HideAfterEndTask(this), 4000);
			}
		} else if (this.state == Phase.HOLD) {
			if (this.owner.s() < 1.0f) {
				this.owner.e(this.owner.s() + 0.05f);
				this.owner.c(this.owner.s() + 0.05f);
				
				this.owner.timer.schedule(new PhaseTask(this.owner).setState(Phase.HOLD), this.owner.delay);
			} else {
				this.owner.a(this.owner.targetX, this.owner.targetY);
				this.owner.timer.schedule(new HideAfterHoldTask(this), 4000);
			}
		}
	}
}
