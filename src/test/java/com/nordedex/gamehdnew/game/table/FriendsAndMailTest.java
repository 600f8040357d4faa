/*
 * Drives the friend list and the mail end to end: alice works through the app's UI, while bob
 * talks to the same test server over a plain ServerConnection through ask. Every test begins with
 * loginBoth, which creates both accounts and logs both in, and openMail adds lobby tile 3 on top
 * of that. What alice sees is read with shownTexts, the text of every TextView in the layout. What
 * the server holds is read with ask, which sends one of bob's commands and returns the rows of the
 * reply. Each test pairs an action on one side with its effect on the other.
 */
package com.nordedex.gamehdnew.game.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.app.net.Message;
import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.service.LoginService;
import com.nordedex.gamehdnew.xd.util.ServerConnection;
import com.nordedex.gamehdnew.xd.widgets.MessageItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

/** The friend list and the mail; the other player, bob, is a plain connection. */
public class FriendsAndMailTest extends AppTest {
	/**
	 * Set by loginBoth; every ask sends through it, so ask only works once loginBoth has run.
	 */
	private ServerConnection bob;

	@Test
	public void aFriendAddedByNameIsListedOnceTheyAccept() throws Exception {
		SceneManager scenes = loginBoth();
		clickTile(2);
		waitUntil(() -> scenes.friendPanel.k());
		// alice has no contacts yet, so the panel must show no TextView at all, not even a
		// placeholder.
		assertEquals(List.of(), shownTexts());
		tap(button(scenes.friendPanel, activity.getString(R.string.lbl_AddFriend)));
		inDialog(EditText.class, null).setText("bob");
		clickDialog(R.string.dialog_button_done);

		// Polls bob's inbox (email_type 0) until the request arrives as exactly one row.
		waitUntil(() -> ask("load_msg", "email_type", "0").size() == 1);
		Vector request = (Vector) ask("load_msg", "email_type", "0").get(0);
		// In the request row, index 0 is the sender and index 6 is "1"; index 7 holds the message
		// id that bob's answer must quote.
		assertEquals(List.of("alice", "1"), List.of(request.get(0), request.get(6)));
		// bob accepts by answering with result 1, naming alice and passing the id taken from the
		// request row.
		ask("response_add_contact", "result", "1", "partner_name", "alice", "message_id", (String) request.get(7));
		// Leaving and reopening tile 2 makes the panel list its contacts again, which now include
		// bob.
		tap(backButton(scenes.friendPanel));
		waitUntil(() -> scenes.roomSelectScene.k());
		clickTile(2);
		waitUntil(() -> shownTexts().contains("bob"));
		// bob's row shows level 1 and the 7000 coins that loginBoth gave his account.
		assertTrue(shownTexts().containsAll(List.of(activity.getString(R.string.lbl_Lever) + " : 1", activity.getString(R.string.lbl_Coin) + " : 7000")));
	}

	@Test
	public void aMailSentReachesTheReceiverAndShowsInTheSentTab() throws Exception {
		SceneManager scenes = openMail();
		tap(button(scenes.mailScreen, activity.getString(R.string.lbl_SoanThu)));
		field(R.string.lbl_M_NN).setText("bob");
		field(R.string.lbl_NameTitle).setText("Hello");
		field(R.string.lbl_ContenMail).setText("See you at table 3");
		tap(button(scenes.mailScreen, activity.getString(R.string.lbl_SendMail)));

		// The mail shows up in bob's inbox; its first four entries are sender, "0", title and
		// content.
		waitUntil(() -> ask("load_msg", "email_type", "0").size() == 1);
		assertEquals(List.of("alice", "0", "Hello", "See you at table 3"), ((Vector) ask("load_msg", "email_type", "0").get(0)).subList(0, 4));
		// The lbl_ThuDi tab lists alice's sent mail, where both the receiver and the content
		// appear.
		tap(button(scenes.mailScreen, activity.getString(R.string.lbl_ThuDi)));
		waitUntil(() -> shownTexts().contains("bob"));
		assertTrue(shownTexts().contains("See you at table 3"));
	}

	@Test
	public void aMailOpenedFillsTheFormAndOneDeletedLeavesTheList() throws Exception {
		SceneManager scenes = openMail();
		// bob sends the mail straight to the server, so alice's inbox gets one row from bob
		// without any UI step.
		ask("send_msg", "receiver_name", "alice", "msg_title", "Hi", "content", "Room 101?");
		// Choosing lbl_xemthu copies the mail's sender, title and content into the form fields
		// checked below.
		openFirstMail(scenes, R.string.lbl_xemthu);
		assertEquals("bob", field(R.string.lbl_M_NN).getText().toString());
		assertEquals("Hi", field(R.string.lbl_NameTitle).getText().toString());
		assertEquals("Room 101?", field(R.string.lbl_ContenMail).getText().toString());
		// Opening the mail is reported back: in bob's email_type 1 list, index 1 of the row
		// becomes "1". The check is polled because it changes only after the server has handled
		// the open.
		waitUntil(() -> "1".equals(((Vector) ask("load_msg", "email_type", "1").get(0)).get(1)));

		// After lbl_xoathu the row leaves alice's view, but bob's email_type 1 list still holds
		// its one row.
		openFirstMail(scenes, R.string.lbl_xoathu);
		waitUntil(() -> !shownTexts().contains("bob"));
		assertEquals(1, ask("load_msg", "email_type", "1").size());
	}

	@Test
	public void aFriendRequestAcceptedMakesBothFriends() throws Exception {
		SceneManager scenes = openMail();
		// A contact request with contact_type 1 reaches alice's inbox as a row from bob.
		ask("add_contact", "partner_name", "alice", "contact_type", "1");
		openFirstMail(scenes, R.string.lbl_xemthu);
		// Confirming with OK accepts the request; bob's contact list then holds exactly one entry,
		// alice.
		tap(button(scenes.mailScreen, activity.getString(R.string.lbl_OK)));
		waitUntil(() -> ask("load_contact").size() == 1);
		assertEquals("alice", ((Vector) ask("load_contact").get(0)).get(0));
	}

	/**
	 * alice gets 5000 coins and logs in through the UI; bob gets 7000 and logs in through
	 * LoginService. The returned SceneManager is alice's.
	 */
	private SceneManager loginBoth() throws Exception {
		server.addAccount("alice", "secret1", 5000);
		server.addAccount("bob", "secret1", 7000);
		SceneManager scenes = login("alice", "secret1");
		bob = LoginService.login("bob", "secret1");
		return scenes;
	}

	private SceneManager openMail() throws Exception {
		SceneManager scenes = loginBoth();
		clickTile(3);
		waitUntil(() -> scenes.mailScreen.k());
		return scenes;
	}

	/** Reloads the inbox, clicks its first row and picks the dialog's choice. */
	private void openFirstMail(SceneManager scenes, int choice) {
		// The lbl_ThuDen tab reloads the inbox. Waiting for "bob" ensures a MessageItem exists
		// before the first one is clicked.
		tap(button(scenes.mailScreen, activity.getString(R.string.lbl_ThuDen)));
		waitUntil(() -> shownTexts().contains("bob"));
		views(activity.getLayout(), MessageItem.class, new ArrayList<>()).get(0).performClick();
		clickDialog(choice);
	}

	/**
	 * Texts come in the order views returns them. Callers test both presence and absence with it.
	 */
	private List<String> shownTexts() {
		List<String> texts = new ArrayList<>();
		for (TextView v : views(activity.getLayout(), TextView.class, new ArrayList<>())) texts.add(v.getText().toString());
		return texts;
	}

	/** bob's request; the reply's one vector (or none). */
	private Vector ask(String command, String... keysAndValues) {
		try {
			Message request = new Message();
			// System.nanoTime gives each request its own id, so successive calls do not reuse one.
			request.setId(String.valueOf(System.nanoTime()));
			// Arguments alternate key and value; an odd count throws on the last key.
			for (int i = 0; i < keysAndValues.length; i += 2) request.put(keysAndValues[i], keysAndValues[i + 1]);
			Message reply = bob.request("x", command, request);
			// load_msg replies carry their rows under vtMessage, and every other command under
			// vector_friend. A missing vector becomes an empty one, so callers can test size()
			// without a null check.
			Vector rows = reply.getVector(command.equals("load_msg") ? "vtMessage" : "vector_friend");
			return rows == null ? new Vector() : rows;
		} catch (Exception e) {
			// Wrapping every failure in AssertionError lets ask run inside waitUntil lambdas and
			// helpers that declare no checked exception.
			throw new AssertionError(e);
		}
	}
}
