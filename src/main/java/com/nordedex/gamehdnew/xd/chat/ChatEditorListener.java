/*
 * Handles editor actions on the chat input. On the done action, and only when a listener is set,
 * it calls onSubmit and then runs ClearInputTask on the UI thread.
 */
package com.nordedex.gamehdnew.xd.chat;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.nordedex.gamehdnew.xd.listener.GameHost;

final class ChatEditorListener implements TextView.OnEditorActionListener {

	final ChatBox chatBox;
	private final GameHost activity;

	ChatEditorListener(ChatBox chatBox, GameHost activity) {
		this.chatBox = chatBox;
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			// send text
			if (chatBox.listener != null) {
				chatBox.listener.onSubmit();
				// Clearing comes after onSubmit, so the listener can still read getInput.
				activity.getActivity().runOnUiThread(new ClearInputTask(this));
			}
		}
		return false;
	}

}
