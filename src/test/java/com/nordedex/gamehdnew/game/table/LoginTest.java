package com.nordedex.gamehdnew.game.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

	@Test
	public void logInOpensTheLobby() {
		server.addAccount("alice", "secret1", 5000);
		SceneManager scenes = login("alice", "secret1");

		assertFalse(scenes.questScene.k());
		assertTrue(GameGlobals.connection.isConnected());
		assertEquals("alice", GameGlobals.connection.getAccount().getName());
	}

	@Test
	public void aShortAccountOrPasswordSendsNothing() {
		SceneManager scenes = start();
		field(R.string.lbl_Account).setText("abc");
		field(R.string.lbl_Pass).setText("secret1");
		tap(button(scenes.questScene, activity.getString(R.string.lbl_Login)));

		waitUntil(() -> activity.getString(R.string.incorrect_login).equals(ShadowToast.getTextOfLatestToast()));
		assertNull(GameGlobals.connection);
	}
}
