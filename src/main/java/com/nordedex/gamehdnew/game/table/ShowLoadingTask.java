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

		parent.loadingScene.a_(false);
		parent.settingsScene.a_(false);
		parent.mapScene.a_(false);

		if (parent.wheel.isShown())
			parent.gameScene.resetWheel();

		parent.gameScene.a_(false);
		parent.questScene.a_(false);
		parent.resultScene.a_(false);
		parent.resourceLoader = new ProgressTask(parent.host.getActivity());
		parent.resourceLoader.setup(new LoadingCallback(this, showDialog),
				"Loading", "Wait for a minute .Bro!!!", true);
		parent.resourceLoader.execute("");
	}
}
