/*
 * Each run posts a new SendResultRunnable to the activity's UI thread and does nothing else.
 */
package com.nordedex.gamehdnew.game;

final class UiPostRunnable implements Runnable {
	final GameUpdateHandler owner;

	UiPostRunnable( GameUpdateHandler instance ) {
		owner = instance;
	}

	@Override
	public void run() {
		owner.activity.runOnUiThread(new SendResultRunnable(this));
	}
}
