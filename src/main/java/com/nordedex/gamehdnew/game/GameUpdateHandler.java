/*
 * On every a() call it refreshes the room controller's slots. The rest is skipped when the room
 * type is ZERO, the game is paused or the room select scene's k() is false. Otherwise the call is
 * counted, and on the 300th a background UiPostRunnable is queued unless the room type is ONE.
 */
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
		activity.roomController.refreshSlots();
		if(activity.sceneManager.getRoomSelectScene().getRoomType() == Tier.ZERO || GameState.paused || !activity.sceneManager.getRoomSelectScene().k()) return;
		// After a trigger the counter is reset and then raised to 1, so the next trigger comes 300
		// counted calls later.
		if(activity.updateCount == 300) {
			if(activity.sceneManager.getRoomSelectScene().getRoomType() != Tier.ONE)
				activity.runInBackground(new UiPostRunnable(this));
			activity.updateCount = 0;
		}
		activity.updateCount++;
	}

	@Override
	public void d_() {
	}
}
