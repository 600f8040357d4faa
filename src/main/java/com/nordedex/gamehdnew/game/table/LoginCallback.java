/*
 * Background login step run inside the progress task: logs in, stores the new connection in
 * GameGlobals and attaches the host's event handler to it. The inactive-account and
 * version-upgrade protocol errors open their own dialogs on the UI thread, other errors go to the
 * host, and any failure returns false. On success it may save the credentials, then posts
 * ResourceLoadTask.
 */
package com.nordedex.gamehdnew.game.table;

import com.app.core.Checkable;
import com.app.net.common.ProtocolException;
import com.nordedex.gamehdnew.xd.service.LoginService;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

final class LoginCallback implements Checkable {

	final LoginLoadingTask parent;

	private final String username;

	private final String password;

	private final boolean rememberMe;

	LoginCallback(final LoginLoadingTask owner, final String user,
			final String pass, final boolean flag) {

		parent = owner;
		username = user;
		password = pass;
		rememberMe = flag;
	}

	@Override
	public final boolean isChecked() {

		try {

			// dang nhap he thong
			GameGlobals.connection = LoginService.login(username, password);

			GameGlobals.connection.addListener(this.parent.parent.host.getEventHandler());

		}

		catch (Exception ex) {

			// kiem tra loai ngoai le
			if (ex instanceof ProtocolException) {

				ProtocolException pe = (ProtocolException) ex;

				// thong bao tai khoan chua kich hoat
				if (pe.getKey().equals("IMD_LOGIN_UNACTIVE"))
					parent.parent.activity
							.runOnUiThread(new InactiveAccountDialogTask(this,
									username));

				// thong bao phien ban can duoc nang cap
				else if (pe.getKey().equals("IMD_VERSION_NEED_UPGRADE"))
					parent.parent.activity
							.runOnUiThread(new UpgradeDialogTask(this, pe));

				else
					parent.parent.host.onException(ex);
			}
			else
				parent.parent.host.onException(ex);
			// Failed logins return here, before the credentials are saved.
			return false;
		}

		// luu tai khoan va mat khau
		if (rememberMe) {
			// Saved only when the remember flag is set, under two fixed keys.
			GameGlobals.audio.putString("imd.xocdia.username",
					username);
			GameGlobals.audio.putString("imd.xocdia.pass",
					password);
		}

		// nap tai nguyen
		parent.parent.activity.runOnUiThread(new ResourceLoadTask(this));

		try {
			// Short pause after posting the resource load, before returning true.
			Thread.sleep(100L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		return true;
	}

}
