/*
 * Click listener for the alert's negative button; any click calls showExitPrompt on the activity
 * held by the AlertRunnable.
 */
package com.nordedex.gamehdnew.game;

import android.content.DialogInterface;

final class AlertCancelListener implements DialogInterface.OnClickListener {
	final AlertRunnable owner;

	AlertCancelListener( AlertRunnable instance ) {
		owner = instance;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.showExitPrompt();
	}
}
