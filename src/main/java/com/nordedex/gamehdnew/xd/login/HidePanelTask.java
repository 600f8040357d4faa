/*
 * Runs owner.a_(false); isAvailable posts it to the UI thread when returnTarget is null.
 */
package com.nordedex.gamehdnew.xd.login;

final class HidePanelTask implements Runnable {
	final UserInfoPanel owner;

	HidePanelTask(UserInfoPanel userInfoPanel) {
		this.owner = userInfoPanel;
	}

	@Override
	public void run() {
		owner.a_(false);
	}

}
