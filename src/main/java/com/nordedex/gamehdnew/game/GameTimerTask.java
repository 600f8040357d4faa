/*
 * Each run sends the room controller's current state through GameEventHandler.sendNextStep. Any
 * exception goes to onException, so it does not end the Timer's thread.
 */
package com.nordedex.gamehdnew.game;

import com.nordedex.gamehdnew.xd.service.GameEventHandler;

import java.util.TimerTask;

final class GameTimerTask extends TimerTask {
	final MainGameActivity activity;

	GameTimerTask( MainGameActivity instance ) {
		activity = instance;
	}

	@Override
	public void run() {
		try {
			GameEventHandler.sendNextStep(activity.roomController.getState());
		} catch(Exception e) {
			activity.onException(e);
		}
	}
}
