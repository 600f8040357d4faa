package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

final class RefreshRoomAction implements Action {
	final ChangePasswordScreen action;

	RefreshRoomAction(ChangePasswordScreen action) {
		this.action = action;
	}

	@Override
	public final void run() {
		// Each trigger runs ChangePasswordScreen's submitPasswordChange.
		this.action.submitPasswordChange();
	}
}
