package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

final class ReloadListener implements Action {
	final UserInfoPanel screen;
	
	ReloadListener(UserInfoPanel screen) {
		this.screen = screen;
	}
	
	@Override
	public final void run() {
		screen.host.getListener().showChangePassword();
	}
}
