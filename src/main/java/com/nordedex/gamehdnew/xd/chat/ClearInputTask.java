/*
 * Empties the owning chat box's input; it runs on the UI thread after onSubmit.
 */
package com.nordedex.gamehdnew.xd.chat;

final class ClearInputTask implements Runnable {

	final ChatEditorListener owner;

	ClearInputTask(ChatEditorListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.chatBox.inputField.setText("");
	}

}
