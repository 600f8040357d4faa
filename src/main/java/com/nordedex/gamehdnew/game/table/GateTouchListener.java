/*
 * Touch filter for one gate slot of the room. A press sets tapPending and schedules ClearFlagTask
 * to clear it after 300 ms. A release while the flag still holds opens the player info for whoever
 * sits in that slot.
 */
package com.nordedex.gamehdnew.game.table;

import com.nordedex.gamehdnew.xd.listener.TouchFilter;
import org.andengine.input.a.a_2;

final class GateTouchListener implements TouchFilter {

	final RoomController owner;

	private final int gateIndex;

	GateTouchListener(final RoomController parent, final int index) {

		owner = parent;
		gateIndex = index;
	}

	@Override
	public final boolean handleTouch(final a_2 touchEvent) {

		if (owner.rootLayer.k()) {

			// bat dau su kien cham vao cong
			if (touchEvent.e() == 0) {

				owner.tapPending = true;

				// xoa co sau 300ms
				owner.spawnTimer.schedule(new ClearFlagTask(this), 300L);
			}

			// ket thuc cham
			else if (touchEvent.e() == 1) {

				// Empty slots are ignored; mode 0 is passed for the local player and 1 for anyone
				// else.
				if (owner.tapPending
						&& owner.bubbleSpawner.getSlots().get(gateIndex).getRound() != null) {

					if (!owner.bubbleSpawner
							.getSlots()
							.get(gateIndex)
							.getRound()
							.equals(owner.getLocalParticipant()))
						owner.gameHost
								.getSceneManager()
								.showPlayerInfo(owner.bubbleSpawner.getSlots().get(gateIndex)
										.getRound(), 1);
					else
						owner.gameHost
								.getSceneManager()
								.showPlayerInfo(owner.bubbleSpawner.getSlots().get(gateIndex)
										.getRound(), 0);
				}
			}
		}
		// Never consumes the event, so other handlers still receive it.
		return false;
	}

}
