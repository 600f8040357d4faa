/*
 * Two shared instances, each wrapping an Android drawable resource id from the generated R class,
 * which getResId returns unchanged.
 */
package com.nordedex.gamehdnew.xd.assets;

import com.nordedex.gamehdnew.game.R;

public final class ItemImage {
	public static final ItemImage XU_IMAGE = new ItemImage(R.drawable.xu);
	public static final ItemImage VANG_IMAGE = new ItemImage(R.drawable.vang);
	
	private int resId;
	
	private ItemImage(int resId) {
		this.resId = resId;
	}
	
	public final int getResId() {
		return this.resId;
	}
}
