/*
 * Callback that ChatEditorListener runs when chat input is submitted.
 */
package com.nordedex.gamehdnew.xd.chat;

public interface ChatListener {
	void onSubmit();
}
