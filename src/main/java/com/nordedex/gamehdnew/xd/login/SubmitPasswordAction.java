/*
 * Action bound to one ChangePasswordScreen, held in the field named action, that hands every run
 * to that screen's password submission.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

final class SubmitPasswordAction implements Action {
	final ChangePasswordScreen action;

	SubmitPasswordAction(ChangePasswordScreen action) {
		this.action = action;
	}

	@Override
	public final void run() {
		// Each trigger runs ChangePasswordScreen's submitPasswordChange.
		this.action.submitPasswordChange();
	}
}
