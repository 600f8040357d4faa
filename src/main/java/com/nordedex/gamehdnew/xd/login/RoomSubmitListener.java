/*
 * Receives the text from the room-number dialog's OK button and posts a JoinRoomRunnable for it to
 * the UI thread; matches always returns false.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.listener.StringFilter;

final class RoomSubmitListener implements StringFilter {
	final RoomSelectScene scene;
	private final GameHost context;

	RoomSubmitListener(RoomSelectScene scene, GameHost context) {
		this.scene = scene;
		this.context = context;
	}

	@Override
	public final boolean matches(String input) {
		scene.context.getActivity().runOnUiThread(new JoinRoomRunnable(this, input, this.context));
		return false;
	}
}
