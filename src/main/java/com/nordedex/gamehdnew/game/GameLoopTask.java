/*
 * Runs the activity's start-up steps in order: initialize, load, then show the start screen. An
 * exception skips the remaining steps and goes to onException.
 */
package com.nordedex.gamehdnew.game;

final class GameLoopTask implements Runnable {
	final MainGameActivity activity;

	GameLoopTask( MainGameActivity instance ) {
		activity = instance;
	}

	@Override
	public void run() {
		try {
			activity.initialize();
			activity.load();
			activity.sceneManager.showStartScreen();
		} catch(Exception e) {
			activity.onException(e);
		}
	}
}
