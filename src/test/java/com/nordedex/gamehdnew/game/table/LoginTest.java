/*
 * Tests the login panel against the shared test server, and, for replies that server does not
 * give, against a one-shot local peer. submit fills the account and password, clears the recorded
 * alerts and taps login; alertTitle then waits for the next alert that is not a progress dialog.
 * peerAnswers points the login server preference at a loopback socket. That socket reads one
 * request, answers with a prepared Message carrying the request's id, and then reads until the
 * client closes. The tests cover the lobby opening, the checks made before anything is sent, the
 * server errors that are shown, and the closing of a connection after a malformed answer.
 */
package com.nordedex.gamehdnew.game.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.app.net.Message;
import com.app.net.common.ProtocolException;
import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

	/**
	 * Resetting ShadowAlertDialog before the tap means alertTitle only sees dialogs raised by this
	 * attempt.
	 */
	private void submit(SceneManager scenes, String account, String password) {
		field(R.string.lbl_Account).setText(account);
		field(R.string.lbl_Pass).setText(password);
		ShadowAlertDialog.reset();
		tap(button(scenes.loginPanel, activity.getString(R.string.lbl_Login)));
	}

	/** The title of the next alert that the login shows. */
	private String alertTitle() {
		// A ProgressDialog shows while the login waits, so it is skipped and the title read is the
		// result alert's.
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return String.valueOf(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	/** Points the login at a peer that answers it with the error. */
	private void peerAnswers(String key) throws Exception {
		Message reply = new Message();
		// The reply holds only a ProtocolException with the given key; callers of this overload
		// have no use for the latch.
		reply.setError(new ProtocolException(key));
		peerAnswers(reply);
	}

	/** Points the login at a peer that answers it with the reply; the latch opens when the client closes. */
	private CountDownLatch peerAnswers(Message reply) throws Exception {
		// Port 0 takes any free port, with a backlog of one, bound to loopback.
		ServerSocket peer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		// commit writes synchronously, so the address is stored before the next submit starts a
		// login.
		prefs().edit().putString("imd.xocdia.server.login", "127.0.0.1:" + peer.getLocalPort()).commit();
		CountDownLatch closed = new CountDownLatch(1);
		new Thread(() -> {
			// Try-with-resources closes both the listening socket and the accepted one when the
			// thread ends.
			try (ServerSocket listening = peer; Socket socket = peer.accept()) {
				// The answer must carry the id of the request it replies to, so the client's
				// request is read first.
				reply.setRequestId(Message.readFrom(socket.getInputStream()).getId());
				reply.writeTo(socket.getOutputStream());
				try {
					// Reading to end of stream blocks until the client closes its side; only then
					// does the latch open.
					while (socket.getInputStream().read() != -1) {
					}
				} finally {
					// In finally, so the latch also opens when the read ends with an exception
					// instead of -1.
					closed.countDown();
				}
			} catch (Exception e) {
			}
		}).start();
		return closed;
	}

	@Test
	public void logInOpensTheLobbyAndRemembersTheAccount() {
		server.addAccount("alice", "secret1", 5000);
		SceneManager scenes = start();
		// Tapping lbl_GhiNho before logging in makes the account name stored under
		// imd.xocdia.username, which is checked at the end.
		tap(button(scenes.loginPanel, activity.getString(R.string.lbl_GhiNho)));
		submit(scenes, "alice", "secret1");

		waitUntil(() -> scenes.roomSelectScene.k());
		assertFalse(scenes.loginPanel.k());
		// After login, GameGlobals.connection stays connected and carries the logged-in account.
		assertTrue(GameGlobals.connection.isConnected());
		assertEquals("alice", GameGlobals.connection.getAccount().getName());
		assertEquals("alice", prefs().getString("imd.xocdia.username", null));
	}

	@Test
	public void aShortAccountOrPasswordSendsNothing() {
		SceneManager scenes = start();
		// A three-letter account and then a five-character password each yield the incorrect_login
		// toast. GameGlobals.connection stays null, showing that neither attempt connected.
		submit(scenes, "abc", "secret1");
		waitUntil(() -> activity.getString(R.string.incorrect_login).equals(ShadowToast.getTextOfLatestToast()));
		// Without this reset, the second wait could be satisfied by the first toast.
		ShadowToast.reset();
		submit(scenes, "alice", "12345");
		waitUntil(() -> activity.getString(R.string.incorrect_login).equals(ShadowToast.getTextOfLatestToast()));
		assertNull(GameGlobals.connection);
	}

	@Test
	public void theServersErrorsAreShown() throws Exception {
		server.addAccount("alice", "secret1", 5000);
		SceneManager scenes = start();
		submit(scenes, "alice", "wrong12");
		// The shared server rejects wrong12 itself, and its message becomes the alert title.
		assertEquals("Sai mật khẩu.", alertTitle());

		// From here each login goes to a new peer, and each peerAnswers call replaces the
		// preference with a new port.
		peerAnswers("IMD_LOGIN_UNACTIVE");
		submit(scenes, "alice", "secret1");
		assertEquals(activity.getString(R.string.dialog_unactive_title), alertTitle());
		// The unactive dialog's negative button starts an SMS activity, whose target and body
		// (ending in the account name) are checked.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent sms = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals("smsto:8249", sms.getDataString());
		assertEquals("IMD XOCDIA_ACTIVE alice", sms.getStringExtra("sms_body"));

		peerAnswers("IMD_VERSION_NEED_UPGRADE");
		submit(scenes, "alice", "secret1");
		assertEquals(activity.getString(R.string.dialog_update_title), alertTitle());
		// After the upgrade alert the login panel stays up.
		assertTrue(scenes.loginPanel.k());
	}

	@Test
	public void aBrokenAnswerIsShownAndItsConnectionClosed() throws Exception {
		SceneManager scenes = start();
		Message reply = new Message();
		// A player_info vector with only two entries is the malformed answer. The client shows an
		// alert starting with "Error unknown !!" and closes the socket, which the latch confirms
		// within five seconds.
		reply.put("player_info", new Vector<Object>(Arrays.asList("0", "alice")));
		CountDownLatch closed = peerAnswers(reply);
		submit(scenes, "alice", "secret1");

		assertTrue(alertTitle().startsWith("Error unknown !!"));
		assertTrue(closed.await(5, TimeUnit.SECONDS));
		assertTrue(scenes.loginPanel.k());
	}
}
