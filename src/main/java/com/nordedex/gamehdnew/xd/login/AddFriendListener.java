/*
 * Button action that passes valueViews[0].d(), cast to String, to ContactHelper.sendAddContact and
 * then shows a notice. Any exception, including a failed cast, goes to host.onException.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.listener.Action;
import com.nordedex.gamehdnew.xd.service.ContactHelper;

final class AddFriendListener implements Action {
	final UserInfoPanel owner;

	AddFriendListener(UserInfoPanel userInfoPanel) {
		this.owner = userInfoPanel;
	}

	@Override
	public void run() {
		try {
			ContactHelper.sendAddContact((String) owner.valueViews[0].d());
			owner.host.showMessage(owner.host.getStringResource(R.string.anui), 4);
		} catch (Exception e) {
			owner.host.onException(e);
		}
	}
}
