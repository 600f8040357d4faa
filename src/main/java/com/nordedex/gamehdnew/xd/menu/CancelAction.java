/*
 * Release handler for buyButtons[4]; it sends nothing and only calls hide on the scene.
 */
package com.nordedex.gamehdnew.xd.menu;

import com.nordedex.gamehdnew.xd.listener.Action;

final class CancelAction implements Action {
	final GateScene scene;

	CancelAction(GateScene s) {
		scene = s;
	}

	@Override
	public void run() {
		scene.hide();
	}
}
