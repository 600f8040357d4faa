/*
 * Passes true to a_ on the banner and room selection, then routes a non-null message. Outside
 * Tier.ONE it becomes the pending reason; in Tier.ONE only reason_not_enought_money acts, by
 * clicking the coin button.
 */
package com.nordedex.gamehdnew.game.table;

import com.nordedex.gamehdnew.xd.assets.Tier;

final class ShowMessageTask implements Runnable {

	final SceneManager parent;

	private final String message;

	ShowMessageTask(final SceneManager owner, final String info) {

		parent = owner;
		message = info;
	}

	@Override
	public final void run() {

		parent.banner.a_(true);
		parent.roomSelectScene.a_(true);

		// xuat hien thong bao
		if (message != null) {

			if (!parent.roomSelectScene.getRoomType().equals(Tier.ONE))
				parent.roomSelectScene.setPendingReason(message);

			else if (message
					.equals("reason_not_enought_money"))
				parent.roomSelectScene.clickCoinButton();
		}
	}
}
