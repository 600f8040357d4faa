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

/** The friend list and the mail, with a second player on a plain connection. */
public class FriendsAndMailTest extends AppTest {

	@Test
	public void aFriendAddedByNameIsListedOnceTheyAccept() throws Exception {
		server.addAccount("alice", "secret1", 5000);
		server.addAccount("bob", "secret1", 7000);
		SceneManager scenes = login("alice", "secret1");
		clickTile(2);
		waitUntil(() -> scenes.hudScene.k());
		assertEquals(List.of(), shownTexts());
		tap(button(scenes.hudScene, activity.getString(R.string.lbl_AddFriend)));
		inDialog(EditText.class, null).setText("bob");
		clickDialog(R.string.dialog_button_done);

		ServerConnection bob = LoginService.login("bob", "secret1");
		waitUntil(() -> mails(bob, "0").size() == 1);
		Vector request = (Vector) mails(bob, "0").get(0);
		assertEquals("alice", request.get(0));
		assertEquals("1", request.get(6));
		Message accept = new Message();
		accept.setId("2");
		accept.put("result", "1");
		accept.put("partner_name", "alice");
		accept.put("message_id", (String) request.get(7));
		bob.request("x", "response_add_contact", accept);
		bob.close();

		tap(backButton(scenes.hudScene));
		waitUntil(() -> scenes.resultScene.k());
		clickTile(2);
		waitUntil(() -> shownTexts().contains("bob"));
		assertTrue(shownTexts().containsAll(List.of(activity.getString(R.string.lbl_Lever) + " : 1", activity.getString(R.string.lbl_Coin) + " : 7000")));
	}

	@Test
	public void aMailSentReachesTheReceiverAndShowsInTheSentTab() throws Exception {
		SceneManager scenes = openMail();
		tap(button(scenes.shopScene, activity.getString(R.string.lbl_SoanThu)));
		field(R.string.lbl_M_NN).setText("bob");
		field(R.string.lbl_NameTitle).setText("Hello");
		field(R.string.lbl_ContenMail).setText("See you at table 3");
		tap(button(scenes.shopScene, activity.getString(R.string.lbl_SendMail)));

		ServerConnection bob = LoginService.login("bob", "secret1");
		waitUntil(() -> mails(bob, "0").size() == 1);
		assertEquals(List.of("alice", "0", "Hello", "See you at table 3"), ((Vector) mails(bob, "0").get(0)).subList(0, 4));
		bob.close();
		tap(button(scenes.shopScene, activity.getString(R.string.lbl_ThuDi)));
		waitUntil(() -> shownTexts().contains("bob"));
		assertTrue(shownTexts().contains("See you at table 3"));
	}

	@Test
	public void aMailOpenedFillsTheFormAndOneDeletedLeavesTheList() throws Exception {
		SceneManager scenes = openMail();
		ServerConnection bob = LoginService.login("bob", "secret1");
		Message mail = new Message();
		mail.setId("1");
		mail.put("receiver_name", "alice");
		mail.put("msg_title", "Hi");
		mail.put("content", "Room 101?");
		bob.request("x", "send_msg", mail);
		tap(button(scenes.shopScene, activity.getString(R.string.lbl_ThuDen)));
		waitUntil(() -> shownTexts().contains("bob"));

		views(activity.getLayout(), MessageItem.class, new ArrayList<>()).get(0).performClick();
		clickDialog(R.string.lbl_xemthu);
		assertEquals("bob", field(R.string.lbl_M_NN).getText().toString());
		assertEquals("Hi", field(R.string.lbl_NameTitle).getText().toString());
		assertEquals("Room 101?", field(R.string.lbl_ContenMail).getText().toString());
		waitUntil(() -> "1".equals(((Vector) mails(bob, "1").get(0)).get(1)));

		tap(button(scenes.shopScene, activity.getString(R.string.lbl_ThuDen)));
		waitUntil(() -> shownTexts().contains("bob"));
		views(activity.getLayout(), MessageItem.class, new ArrayList<>()).get(0).performClick();
		clickDialog(R.string.lbl_xoathu);
		waitUntil(() -> !shownTexts().contains("bob"));
		assertEquals(1, mails(bob, "1").size());
		bob.close();
	}

	@Test
	public void aFriendRequestAcceptedMakesBothFriends() throws Exception {
		SceneManager scenes = openMail();
		ServerConnection bob = LoginService.login("bob", "secret1");
		Message add = new Message();
		add.setId("1");
		add.put("partner_name", "alice");
		add.put("contact_type", "1");
		bob.request("x", "add_contact", add);
		tap(button(scenes.shopScene, activity.getString(R.string.lbl_ThuDen)));
		waitUntil(() -> shownTexts().contains("bob"));
		views(activity.getLayout(), MessageItem.class, new ArrayList<>()).get(0).performClick();
		clickDialog(R.string.lbl_xemthu);
		tap(button(scenes.shopScene, activity.getString(R.string.lbl_OK)));

		waitUntil(() -> friends(bob).size() == 1);
		assertEquals("alice", ((Vector) friends(bob).get(0)).get(0));
		bob.close();
	}

	private SceneManager openMail() {
		server.addAccount("alice", "secret1", 5000);
		server.addAccount("bob", "secret1", 7000);
		SceneManager scenes = login("alice", "secret1");
		clickTile(3);
		waitUntil(() -> scenes.shopScene.k());
		return scenes;
	}

	private static Vector friends(ServerConnection player) {
		try {
			Message load = new Message();
			load.setId(String.valueOf(System.nanoTime()));
			return player.request("x", "load_contact", load).getVector("vector_friend");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private List<String> shownTexts() {
		List<String> texts = new ArrayList<>();
		for (TextView v : views(activity.getLayout(), TextView.class, new ArrayList<>())) texts.add(v.getText().toString());
		return texts;
	}

	private static Vector mails(ServerConnection player, String type) {
		try {
			Message load = new Message();
			load.setId(String.valueOf(System.nanoTime()));
			load.put("email_type", type);
			return player.request("x", "load_msg", load).getVector("vtMessage");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
