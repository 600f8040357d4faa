package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

final class ShowTransferAction implements Action {
	final RoomSelectScene scene;

	ShowTransferAction(RoomSelectScene scene) {
		this.scene = scene;
	}

	@Override
	public final void run() {
		// Handler for action button 0; it opens the coin transfer.
		this.scene.context.getSceneManager().showTransfer();
	}
}
