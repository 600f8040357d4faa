/*
 * Runnable tied to a SceneManager: it calls a_(false) on the register scene, gives the stored
 * title and text to the login panel's fillCredentials, then calls a_(true) on the login panel.
 */
package com.nordedex.gamehdnew.game.table;

final class ShowLoginTask implements Runnable {

	final SceneManager parent;

	private final String title;

	private final String text;

	ShowLoginTask(final SceneManager owner, final String textTitle,
			final String message) {

		parent = owner;
		title = textTitle;
		text = message;
	}

	@Override
	public final void run() {

		parent.registerScene.a_(false);

		parent.loginPanel.fillCredentials(title, text);

		parent.loginPanel.a_(true);
	}
}
