package com.nordedex.gamehdnew.game.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

import org.junit.Test;

/** The app's start: MainGameActivity against the game server's stand-in on loopback. */
public class StartTest extends AppTest {

	@Test
	public void startShowsTheLoginScreenWithTheRememberedAccount() {
		prefs().edit().putString("imd.xocdia.username", "alice").putString("imd.xocdia.pass", "secret1").commit();
		SceneManager scenes = start();

		assertTrue(scenes.questScene.k());
		assertFalse(scenes.resultScene.k());
		assertFalse(scenes.pauseScene.k());
		assertNotNull(activity.getUserData());
		assertNotNull(GameGlobals.queue);
		assertEquals("alice", field(R.string.lbl_Account).getText().toString());
		System.out.println("MainGameActivity came up: login screen shown, server stand-in on port " + server.getPort());
	}
}
