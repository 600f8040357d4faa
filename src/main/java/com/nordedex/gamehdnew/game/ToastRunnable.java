/*
 * Holds a message and duration set at construction; each run makes and shows a Toast with them on
 * the activity.
 */
package com.nordedex.gamehdnew.game;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
	final MainGameActivity activity;
	private final String message;
	private final int duration;

	ToastRunnable( MainGameActivity instance, String message, int duration ) {
		this.message = message;
		this.duration = duration;
		activity = instance;
	}

	@Override
	public void run() {
		Toast.makeText(activity, message, duration).show();
	}
}
