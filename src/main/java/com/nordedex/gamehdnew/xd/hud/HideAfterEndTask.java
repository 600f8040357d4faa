/*
 * Scheduled by PhaseTask once an END phase finishes; on the Timer thread it passes false to a_ on
 * the owning PhaseSprite.
 */
package com.nordedex.gamehdnew.xd.hud;

import java.util.TimerTask;

final class HideAfterEndTask extends TimerTask {
	final PhaseTask owner;
	
	HideAfterEndTask(PhaseTask owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		this.owner.owner.a_(false);
	}
}
