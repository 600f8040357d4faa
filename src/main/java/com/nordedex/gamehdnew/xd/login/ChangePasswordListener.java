/*
 * Action that passes each press on to the user info panel host's listener by calling its
 * showChangePassword.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

final class ChangePasswordListener implements Action {
	final UserInfoPanel screen;
	
	ChangePasswordListener(UserInfoPanel screen) {
		this.screen = screen;
	}
	
	@Override
	public final void run() {
		screen.host.getListener().showChangePassword();
	}
}
