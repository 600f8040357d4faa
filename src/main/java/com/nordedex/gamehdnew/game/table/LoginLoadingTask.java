/*
 * UI-thread entry to login: creates a fresh progress task on the activity, gives it a
 * LoginCallback with the entered credentials and the loading title and text, then starts it.
 */
package com.nordedex.gamehdnew.game.table;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.task.ProgressTask;

final class LoginLoadingTask implements Runnable {

	final SceneManager parent;

	private final String username;

	private final String password;

	private final boolean rememberMe;

	LoginLoadingTask(final SceneManager owner, final String user,
			final String pass, final boolean flag) {

		parent = owner;
		username = user;
		password = pass;
		rememberMe = flag;
	}

	@Override
	public final void run() {
		// Stored on the scene manager so the login dialogs can cancel it.
		parent.resourceLoader = new ProgressTask(parent.activity);
		parent.resourceLoader.setup(new LoginCallback(this, username,
				password, rememberMe), parent.host
				.getStringResource(R.string.loading_title), parent.host
				.getStringResource(R.string.loading_login), true);

		parent.resourceLoader.execute("");
	}
}
