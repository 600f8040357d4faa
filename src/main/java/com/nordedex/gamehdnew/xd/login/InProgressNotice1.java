/*
 * Action that, when run, shows the notice_inProgress string through the owning UserInfoPanel's
 * host, passing 0 as showMessage's second argument.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.listener.Action;

final class InProgressNotice1 implements Action {
	final UserInfoPanel screen;
	
	InProgressNotice1(UserInfoPanel screen) {
		this.screen = screen;
	}
	
	@Override
	public final void run() {
		screen.host.showMessage(screen.host.getStringResource(R.string.notice_inProgress), 0);
	}
}
