package com.nordedex.gamehdnew.game;

import com.nordedex.gamehdnew.game.table.GameState;
import com.nordedex.gamehdnew.xd.assets.Tier;

import org.andengine.b.b.d;

final class GameUpdateHandler implements d {
	final MainGameActivity activity;

	GameUpdateHandler( MainGameActivity instance ) {
		activity = instance;
	}

	@Override
	public void a(float pSecondsElapsed) {
		// The controller updates on every call. The counter only advances for an active, unpaused
		// player whose tier is not ZERO.
		activity.gameController.refreshSlots();
		if(activity.gameLogic.getResultScene().getRoomType() == Tier.ZERO || GameState.paused || !activity.gameLogic.getResultScene().k()) return;
		// Room data is reloaded once per 300 counted calls, but not for Tier.ONE. The counter
		// resets either way.
		if(activity.currentBetIndex == 300) {
			if(activity.gameLogic.getResultScene().getRoomType() != Tier.ONE)
				activity.runInBackground(new UiPostRunnable(this));
			activity.currentBetIndex = 0;
		}
		activity.currentBetIndex++;
	}

	@Override
	public void d_() {
	}
}
