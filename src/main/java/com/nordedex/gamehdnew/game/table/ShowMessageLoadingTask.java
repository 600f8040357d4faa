/*
 * Starts the message load for one type: gives room selection a_(false), sets the mail screen's
 * showing flag, then runs LoadMessagesCallback inside a new progress task stored on the scene
 * manager.
 */
package com.nordedex.gamehdnew.game.table;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.task.ProgressTask;

final class ShowMessageLoadingTask implements Runnable {

	final SceneManager parent;

	private final boolean animate;

	private final String messageType;

	ShowMessageLoadingTask(final SceneManager owner, final String type) {

		parent = owner;
		// Always false, since only this constructor sets it.
		animate = false;
		messageType = type;
	}

	@Override
	public final void run() {

		parent.roomSelectScene.a_(false);

		parent.mailScreen.setShowing(animate);

		parent.resourceLoader = new ProgressTask(parent.host.getActivity());

		parent.resourceLoader.setup(new LoadMessagesCallback(this,
				messageType), parent.host.getStringResource(R.string.loading_title),
				parent.host.getStringResource(R.string.loading_loading), true);

		parent.resourceLoader.execute("");
	}
}
