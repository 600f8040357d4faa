/*
 * Release handler for action button 1, also fired by clickCoinButton; it calls showTopUp with
 * false.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

final class ShowTopUpAction implements Action {
	final RoomSelectScene scene;

	ShowTopUpAction(RoomSelectScene scene) {
		this.scene = scene;
	}

	@Override
	public final void run() {
		this.scene.context.getSceneManager().showTopUp(false);
	}
}
