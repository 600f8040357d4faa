package com.nordedex.gamehdnew.xd.listener;

/**
 * The screens the SceneManager switches between: login, register, lobby and profile.
 */
public interface GameEventListener {
	void onMessage(String account, String password);

	void onMessageWithFlag(String account, String password, boolean remember);

	void onError(String reason);

	void onResume();

	void onPause();

	void onShow();

	void onHide();

	void onDestroy();
}
