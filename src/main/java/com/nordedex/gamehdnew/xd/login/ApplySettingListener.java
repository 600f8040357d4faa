/*
 * Action that reads the first value view's d() result as a String, sends it with
 * ContactHelper.sendAddContact, and then shows the anui string through the panel's host with code
 * 4.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.service.ContactHelper;
import com.nordedex.gamehdnew.xd.listener.Action;

final class ApplySettingListener implements Action {
	final UserInfoPanel screen;
	
	ApplySettingListener(UserInfoPanel screen) {
		this.screen = screen;
	}
	
	@Override
	public final void run() {
		try {
			ContactHelper.sendAddContact((String) screen.valueViews[0].d());
			screen.host.showMessage(screen.host.getStringResource(R.string.anui), 4);
		} 
		catch (Exception ex) {
			// Any exception, including a ClassCastException when d() does not return a String, is
			// handed to host.onException and no message is shown.
			screen.host.onException(ex);
		} 
	}
}
