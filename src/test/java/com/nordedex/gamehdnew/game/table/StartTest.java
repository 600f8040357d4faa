package com.nordedex.gamehdnew.game.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.nordedex.gamehdnew.game.MainGameActivity;
import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.GameServer;

/** The app's start: MainGameActivity against the game server's stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	GameServer server;

	@Before
	public void startServer() throws Exception {
		server = new GameServer(0);
		server.start();
		String address = "127.0.0.1:" + server.getPort();
		prefs().edit().putString("imd.xocdia.server.login", address)
				.putString("imd.xocdia.server.register", address).commit();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	@Test
	public void startShowsTheLoginScreenWithTheRememberedAccount() {
		prefs().edit().putString("imd.xocdia.username", "alice").putString("imd.xocdia.pass", "secret1").commit();
		MainGameActivity activity = Robolectric.buildActivity(MainGameActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		SceneManager scenes = activity.getSettings();

		assertTrue(scenes.questScene.k());
		assertFalse(scenes.resultScene.k());
		assertFalse(scenes.pauseScene.k());
		assertNotNull(activity.getUserData());
		assertNotNull(GameGlobals.queue);
		EditText account = null;
		for (int i = 0; account == null && i < activity.getLayout().getChildCount(); i++) {
			if (activity.getLayout().getChildAt(i) instanceof EditText && activity.getString(R.string.lbl_Account)
					.equals(String.valueOf(((EditText) activity.getLayout().getChildAt(i)).getHint()))) {
				account = (EditText) activity.getLayout().getChildAt(i);
			}
		}
		assertEquals("alice", account.getText().toString());
		System.out.println("MainGameActivity came up: login screen shown, server stand-in on port " + server.getPort());
	}
}
