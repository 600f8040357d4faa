/*
 * Runnable that calls a_(false) on the owner's room select scene, then a_(true) on its ranking
 * panel.
 */
package com.nordedex.gamehdnew.game.table;

final class ShowRankingTask implements Runnable {

	final SceneManager parent;

	ShowRankingTask(final SceneManager owner) {
		parent = owner;
	}

	@Override
	public final void run() {

		parent.roomSelectScene.a_(false);

		parent.rankingPanel.a_(true);
	}
}
