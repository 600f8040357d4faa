/*
 * Clears the room's tapPending flag when the gate listener's 300 ms timer fires.
 */
package com.nordedex.gamehdnew.game.table;

import java.util.TimerTask;

final class ClearFlagTask extends TimerTask {

	final GateTouchListener owner;

	ClearFlagTask(final GateTouchListener parent) {
		owner = parent;
	}

	@Override
	public final void run() {
		owner.owner.tapPending = false;
	}
}
