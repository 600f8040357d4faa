/*
 * Modifier callback that moves MessageTicker on to its next message and shows it.
 */
package com.nordedex.gamehdnew.xd.hud;

import org.andengine.c.a.d;

final class TickerCallback implements d {
	final MessageTicker ticker;
	
	TickerCallback(MessageTicker ticker) {
		this.ticker = ticker;
	}

	@Override
	public final void a() {
		// Wraps when index + 1 reaches messages.size(): with 3 messages, index 2 goes to 0, and
		// with one message it stays 0.
		if ((this.ticker.index + 1) > (this.ticker.messages.size()-1)) {
			this.ticker.index = 0;
		} else {
			this.ticker.index += 1;
		}

		this.ticker.showCurrent();
	}

	@Override
	public final void b() {

	}
}
