/*
 * Opens the friend list: passes false to a_ on the top-up, info, user info, game and login screens
 * and room selection, and resets the main menu if it is shown. It then starts a new progress task
 * that runs LoadingCallback with the dialog flag.
 */
package com.nordedex.gamehdnew.game.table;

import com.nordedex.gamehdnew.xd.task.ProgressTask;

final class ShowLoadingTask implements Runnable {

	final SceneManager parent;

	private final boolean showDialog;

	ShowLoadingTask(final SceneManager owner, final boolean flag) {

		parent = owner;
		showDialog = flag;
	}

	@Override
	public final void run() {

		parent.cardTopUpScreen.a_(false);
		parent.infoPanel.a_(false);
		parent.userInfoPanel.a_(false);

		if (parent.mainMenu.isShown())
			parent.gameScene.resetMainMenu();

		parent.gameScene.a_(false);
		parent.loginPanel.a_(false);
		parent.roomSelectScene.a_(false);
		parent.resourceLoader = new ProgressTask(parent.host.getActivity());
		parent.resourceLoader.setup(new LoadingCallback(this, showDialog),
				"Loading", "Wait for a minute .Bro!!!", true);
		parent.resourceLoader.execute("");
	}
}
