package com.nordedex.gamehdnew.game.table;

import com.nordedex.gamehdnew.xd.assets.Direction;
import com.nordedex.gamehdnew.xd.service.GameEventHandler;
import org.andengine.input.a.a_2;

final class StateButton extends org.andengine.c.e.a {

	final RoomController owner;

	StateButton(final RoomController parent,
			final org.andengine.opengl.c.c.c textureRegion,
			final org.andengine.opengl.d.e vbo) {

		super(0.0f, 0.0f, textureRegion, vbo);
		owner = parent;
	}

	@Override
	public final boolean a(final a_2 event, final float touchX,
			final float touchY) {

		boolean handled = false;

		// Acts on the finger going down, and is disabled before the send: the next state may
		// enable it again at once, before the finger is lifted.
		if (event.e() == 0 && this.P() == 1 && owner.rootLayer.k()) {
			this.a(0);

			try {

				if (owner.getLocalParticipant().getMode() == Direction.POSITIVE) {
					owner.gameHost.getEventHandler();
					GameEventHandler.sendNextStep(owner.state);
				}

			} catch (Exception ex) {
				owner.gameHost.onException(ex);
			}
			handled = true;
		}

		return handled;
	}

}
