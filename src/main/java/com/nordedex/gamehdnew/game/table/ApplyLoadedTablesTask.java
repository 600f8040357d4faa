/*
 * Runs on the UI thread after a background friend load: gives the loaded list and the dialog flag
 * to the friend panel, then ends the shared progress task.
 */
package com.nordedex.gamehdnew.game.table;

import java.util.Vector;

final class ApplyLoadedTablesTask implements Runnable {

	final LoadingCallback parent;

	private final Vector tables;

	private final boolean showDialog;

	ApplyLoadedTablesTask(final LoadingCallback owner,
			final Vector vector, final boolean flag) {

		parent = owner;
		tables = vector;
		showDialog = flag;
	}

	@Override
	public final void run() {

		parent.parent.parent.friendPanel.updateFriends(tables);

		parent.parent.parent.friendPanel.setShowing(showDialog);

		parent.parent.parent.friendPanel.a_(true);

		// Cancelled last, once the panel already holds the data.
		parent.parent.parent.resourceLoader.cancel();
	}
}
