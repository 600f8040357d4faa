/*
 * Stops the room controller's round, then shows the start screen; a failure there is only printed,
 * not rethrown.
 */
package com.nordedex.gamehdnew.game;

final class GameRestartRunnable implements Runnable {
	final MainGameActivity activity;

	GameRestartRunnable( MainGameActivity instance ) {
		activity = instance;
	}

	@Override
	public void run() {
		activity.roomController.stopRound();
		try {
			activity.sceneManager.showStartScreen();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
