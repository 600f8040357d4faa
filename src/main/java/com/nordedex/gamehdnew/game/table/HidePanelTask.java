/*
 * UI-thread task that removes the room's chat box from layout by setting it to GONE.
 */
package com.nordedex.gamehdnew.game.table;

import android.view.View;

final class HidePanelTask implements Runnable {

	final RoomController owner;

	HidePanelTask(final RoomController parent) {
		owner = parent;
	}

	@Override
	public final void run() {
		owner.chatBox.setVisibility(View.GONE);
	}
}
