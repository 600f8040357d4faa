/*
 * UI-thread task that clears all messages from the room's chat box.
 */
package com.nordedex.gamehdnew.game.table;

final class RefreshPanelTask implements Runnable {

	final RoomController owner;

	RefreshPanelTask(final RoomController parent) {
		owner = parent;
	}

	@Override
	public final void run() {
		owner.chatBox.clearMessages();
	}

}
