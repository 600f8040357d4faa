/*
 * Fetches room data for the chosen tier into scene.roomData, then posts ApplyRoomsRunnable to the
 * UI thread to draw it. For Tier.ONE it requests ("0", "0") and also builds scene.tableSlots, one
 * SkinSlot per entry. Other tiers request the room index and leave tableSlots as they were. On
 * failure it reports through onException and cancels the dialog itself; on success
 * ApplyRoomsRunnable cancels it.
 */
package com.nordedex.gamehdnew.xd.login;

import com.app.core.Checkable;
import com.nordedex.gamehdnew.xd.assets.Tier;
import com.nordedex.gamehdnew.xd.model.SkinSlot;
import com.nordedex.gamehdnew.xd.task.ProgressTask;
import com.nordedex.gamehdnew.xd.service.RoomLoader;

import java.util.Vector;

final class LoadRoomsTask implements Checkable {
	final ShowRoomLoadingRunnable task;
	private final Tier roomType;
	private final int roomIndex;
	private final ProgressTask dialog;

	LoadRoomsTask(ShowRoomLoadingRunnable task, Tier roomType, int roomIndex, ProgressTask dialog) {
		this.task = task;
		this.roomType = roomType;
		this.roomIndex = roomIndex;
		this.dialog = dialog;
	}

	@Override
	public final boolean isChecked() {
		try {
			if (this.roomType.equals(Tier.ONE)) {
				this.task.scene.roomData = RoomLoader.loadRoomData("0", "0");
				int[] coinCount = new int[((Vector) this.task.scene.roomData.get(0)).size()];
				this.task.scene.tableSlots = new SkinSlot[((Vector) this.task.scene.roomData.get(0)).size()];
				for (int i = 0; i < coinCount.length; i++) {
					// The players in percent of the seats: 30 and 40 give 75. A zero in vector 1
					// throws into the catch.
					coinCount[i] = (((Integer) ((Vector) this.task.scene.roomData.get(0)).get(i)).intValue() * 100
							/ ((Integer) ((Vector) this.task.scene.roomData.get(1)).get(i)).intValue());
					this.task.scene.tableSlots[i] = new SkinSlot();
					this.task.scene.tableSlots[i].setSlotCount(coinCount[i]);
					this.task.scene.tableSlots[i].setSlotIndex(((Integer) ((Vector) this.task.scene.roomData.get(3)).get(i)).intValue());
				}
			} else {
				this.task.scene.roomData = RoomLoader.loadRoomData(Integer.toString(this.roomIndex), "0");
			}
			this.task.scene.context.getActivity().runOnUiThread(new ApplyRoomsRunnable(this, this.roomType, this.dialog));
			// Written after the UI runnable is posted; getCurrentIndex then returns the index the
			// current roomData came from.
			this.task.scene.currentIndex = this.roomIndex;
		} catch (Exception e) {
			this.task.scene.context.onException(e);
			this.dialog.cancel();
		}
		return true;
	}
}
