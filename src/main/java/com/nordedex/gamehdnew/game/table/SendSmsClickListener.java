/*
 * Button handler for the inactive-account dialog: sends an SMS through ServerDataHelper from the
 * login activity, to a fixed number, with a text that ends in the username.
 */
package com.nordedex.gamehdnew.game.table;

import android.content.DialogInterface;

import com.nordedex.gamehdnew.xd.service.ServerDataHelper;

final class SendSmsClickListener implements DialogInterface.OnClickListener {

	final InactiveAccountDialogTask parent;

	private final String username;

	SendSmsClickListener(final InactiveAccountDialogTask owner,
			final String user) {

		parent = owner;
		username = user;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {

		new ServerDataHelper();
		ServerDataHelper.sendSms(parent.parent.parent.parent.activity, "8249",
				"IMD XOCDIA_ACTIVE " + username);
	}

}
