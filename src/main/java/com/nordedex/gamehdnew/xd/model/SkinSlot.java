/*
 * Plain mutable holder for a slot index, a slot count and a Tier skin; no setter checks its value,
 * and the fields start at 0 or null.
 */
package com.nordedex.gamehdnew.xd.model;

import com.nordedex.gamehdnew.xd.assets.Tier;

public final class SkinSlot {
	private int slotIndex;
	private int slotCount;
	private Tier skin;

	public final int getSlotIndex() {
		return slotIndex;
	}

	public final void setSkin(Tier skin) {
		this.skin = skin;
	}

	public final void setSlotIndex(int slotIndex) {
		this.slotIndex = slotIndex;
	}

	public final int getSlotCount() {
		return slotCount;
	}

	public final void setSlotCount(int slotCount) {
		this.slotCount = slotCount;
	}

	public final Tier getSkin() {
		return skin;
	}
}
