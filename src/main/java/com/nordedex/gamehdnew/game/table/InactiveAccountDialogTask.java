/*
 * Runs on the UI thread when login reports an inactive account: cancels the login progress, then
 * opens a dialog whose message places the username between two string resources.
 */
package com.nordedex.gamehdnew.game.table;

import android.app.AlertDialog;

import com.nordedex.gamehdnew.game.R;

final class InactiveAccountDialogTask implements Runnable {

	final LoginCallback parent;

	private final String username;

	InactiveAccountDialogTask(final LoginCallback owner,
			final String user) {

		parent = owner;
		username = user;
	}

	@Override
	public final void run() {

		parent.parent.parent.resourceLoader.cancel();

		// The negative button sends the activation SMS through SendSmsClickListener; the positive
		// button only closes the dialog.
		new AlertDialog.Builder(parent.parent.parent.activity)
				.setTitle(R.string.dialog_unactive_title)
				.setMessage(
						parent.parent.parent.host
								.getStringResource(R.string.dialog_unactive_message)
								+ username
								+ parent.parent.parent.host
										.getStringResource(R.string.dialog_unactive_message2))
				.setNegativeButton(
						R.string.dialog_unactive_sendSMS,
						new SendSmsClickListener(this,
								username))
				.setPositiveButton(R.string.dialog_unactive_cancel, null)
				.create().show();
	}
}
