package com.nordedex.gamehdnew.xd.listener;

/**
 * Message, error and lifecycle callbacks. onMessageWithFlag adds a success flag to the message.
 */
public interface GameEventListener {
	void onMessage(String sender, String message);

	void onMessageWithFlag(String sender, String body, boolean success);

	void onError(String errordetail);

	void onResume();

	void onPause();

	void onShow();

	void onHide();

	void onDestroy();
}
