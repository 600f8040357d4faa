/*
 * Runs on the UI thread when login needs a newer version: cancels the login progress, then opens a
 * dialog whose upgrade button passes the ProtocolException to ShareClickListener and whose cancel
 * button only closes it.
 */
package com.nordedex.gamehdnew.game.table;

import android.app.AlertDialog;

import com.app.net.common.ProtocolException;
import com.nordedex.gamehdnew.game.R;

final class UpgradeDialogTask implements Runnable {

	final LoginCallback parent;

	private final ProtocolException error;

	UpgradeDialogTask(final LoginCallback owner,
			final ProtocolException exception) {

		parent = owner;
		error = exception;
	}

	@Override
	public final void run() {

		parent.parent.parent.resourceLoader.cancel();

		new AlertDialog.Builder(parent.parent.parent.activity)
				.setTitle(R.string.dialog_update_title)
				.setMessage(R.string.dialog_update_messenger)
				.setNegativeButton(R.string.dialog_update_upgrade,
						new ShareClickListener(
								this, error))
				.setPositiveButton(R.string.dialog_unactive_cancel, null)
				.create().show();
	}
}
