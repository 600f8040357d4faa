package com.nordedex.gamehdnew.xd.listener;

/**
 * The screens the SceneManager switches between: login, register, lobby and profile.
 */
public interface GameEventListener {
	void showLogin(String account, String password);

	void login(String account, String password, boolean remember);

	void showLobby(String reason);

	void showStartScreen();

	void showRegister();

	void backToLobby();

	void showOwnProfile();

	void showChangePassword();
}
