/*
 * Swaps room selection for the info panel by passing false and true to their a_.
 */
package com.nordedex.gamehdnew.game.table;

final class ShowRulesPanelTask implements Runnable {

	final SceneManager parent;

	ShowRulesPanelTask(final SceneManager owner) {
		parent = owner;
	}

	@Override
	public final void run() {

		parent.roomSelectScene.a_(false);

		parent.infoPanel.a_(true);
	}

}
