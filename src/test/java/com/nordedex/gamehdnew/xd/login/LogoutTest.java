/*
 * Logs alice in, taps the lobby's logout button and confirms the dialog, then checks that the
 * lobby's k() goes false and the connection is closed.
 */
package com.nordedex.gamehdnew.xd.login;

import static org.junit.Assert.assertFalse;

import android.view.View;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.game.table.AppTest;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

import org.junit.Test;

public class LogoutTest extends AppTest {

	@Test
	public void logOutClosesTheConnectionAndShowsTheLoginScreen() {
		server.addAccount("alice", "secret1", 5000);
		RoomSelectScene lobby = login("alice", "secret1").getRoomSelectScene();
		waitUntil(() -> lobby.logoutButton.k());
		tap(lobby.logoutButton);
		clickDialog(R.string.lbl_OK);

		waitUntil(() -> !lobby.k());
		assertFalse(GameGlobals.connection.isConnected());
		// Finding the Account field again shows that the login screen is back.
		field(R.string.lbl_Account);
	}
}
