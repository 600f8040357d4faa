/*
 * UI-thread step after a message load: shows the received messages on the mail screen, then
 * cancels the shared progress task.
 */
package com.nordedex.gamehdnew.game.table;

import java.util.Vector;

final class ApplyMessagesTask implements Runnable {

	final LoadMessagesCallback parent;

	private final Vector messages;

	ApplyMessagesTask(final LoadMessagesCallback owner,
			final Vector vector) {

		parent = owner;
		messages = vector;
	}

	@Override
	public final void run() {

		parent.parent.parent.mailScreen.showMessages(messages);

		parent.parent.parent.resourceLoader.cancel();
	}
}
