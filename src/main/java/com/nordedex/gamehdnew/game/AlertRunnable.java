/*
 * Each run builds and shows an AlertDialog on the activity with the stored title and only a
 * negative button, which is handled by AlertCancelListener.
 */
package com.nordedex.gamehdnew.game;

import android.app.AlertDialog;

final class AlertRunnable implements Runnable {
	final MainGameActivity activity;
	private final String title;

	AlertRunnable( MainGameActivity instance, String title ) {
		this.title = title;
		activity = instance;
	}

	@Override
	public void run() {
		new AlertDialog.Builder(activity).setTitle(title).setNegativeButton(R.string.dialog_button_cancel, new AlertCancelListener(this)).show();
	}
}
