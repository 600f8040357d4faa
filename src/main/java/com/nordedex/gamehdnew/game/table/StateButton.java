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

		if (this.P() == 1 && owner.rootLayer.k()) {

			try {

				if (owner.getLocalParticipant().getMode() == Direction.POSITIVE) {
					owner.gameHost.getCanvas();
					GameEventHandler.sendNextStep(owner.state);
				}

			} catch (Exception ex) {
				owner.gameHost.onException(ex);
			}
			this.a(0);
			handled = true;
		}

		return handled;
	}

}
