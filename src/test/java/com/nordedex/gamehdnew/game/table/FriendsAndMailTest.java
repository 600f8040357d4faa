package com.nordedex.gamehdnew.game.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.app.net.Message;
import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.service.LoginService;
import com.nordedex.gamehdnew.xd.util.ServerConnection;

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
		answerDialog("bob", activity.getString(R.string.dialog_button_done));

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
