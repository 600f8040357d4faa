/*
 * Contract a game activity fulfils for the menu code: it hands out the room controller, scene
 * manager, engine, event handler, main scene, layout and string resources, and takes requests to
 * show messages and toasts, play sounds, pause, resume or exit. The menu classes reach it only
 * through the GateScene.host field.
 */
package com.nordedex.gamehdnew.xd.listener;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.app.core.graphics.MainScene;
import com.nordedex.gamehdnew.xd.service.GameEventHandler;
import com.nordedex.gamehdnew.game.table.RoomController;
import com.nordedex.gamehdnew.game.table.SceneManager;

import java.io.IOException;

import org.andengine.b.a_2;

/**
 * GateScene and its actions depend on getMainScene, getStringResource, exitGame, resumeGame,
 * getRoomController and onException. getMainScene must return non-null before a GateScene is built.
 */
public interface GameHost {
	void onException(Exception exception);

	void showMessage(String message, int delayOut);

	void hideDialogs();

	void showToast(String message);

	RoomController getRoomController();

	SceneManager getSceneManager();

	GameEventListener getListener();

	Activity getActivity();

	org.andengine.opengl.d.e getEngine();

	GameEventHandler getEventHandler();

	a_2 getScene();

	org.andengine.d.a.a.d getPhysicsWorld();

	org.andengine.b.a.a.a getHud();

	org.andengine.b.a.c getCamera();

	void playSound(int sound);

	void exitGame();

	void onBackPressed();

	void pauseGame();

	void resumeGame();

	MainScene getMainScene();

	RelativeLayout getLayout();

	/**
	 * GateScene passes R.string ids here for the labels it builds, so the returned text ends up on
	 * screen.
	 */
	String getStringResource(int stringId);

	void load() throws IOException;

	boolean isLoaded();
}
