package com.nordedex.gamehdnew.game.table;

final class ShowStatusTask implements Runnable {

	final SceneManager parent;

	private final String title;

	private final String text;

	ShowStatusTask(final SceneManager owner, final String textTitle,
			final String message) {

		parent = owner;
		title = textTitle;
		text = message;
	}

	@Override
	public final void run() {

		parent.pauseScene.a_(false);

		parent.questScene.fillCredentials(title, text);

		parent.questScene.a_(true);
	}
}
