/*
 * Tests the ranking panel on lobby tile 4 and the events on tile 7. Four accounts with different
 * coin amounts fill the ranking. rows collects its RankItem views, and row reads the first three
 * texts of one of them. In the event test a separate connection registers carol directly with the
 * server, and that registration then appears as an event naming carol.
 */
package com.nordedex.gamehdnew.game.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.app.net.Message;
import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.util.Md5;
import com.nordedex.gamehdnew.xd.util.ServerConnection;
import com.nordedex.gamehdnew.xd.widgets.FriendItem;
import com.nordedex.gamehdnew.xd.widgets.RankItem;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The ranking's three tabs and the events, from the lobby's home tiles. */
public class RankingAndEventsTest extends AppTest {

	@Test
	public void theRankingTabsFillTheTableWithMedalsForTheFirstThree() {
		server.addAccount("alice", "secret1", 5000);
		server.addAccount("bob", "secret1", 7000);
		server.addAccount("carol", "secret1", 100);
		server.addAccount("dave", "secret1", 9000);
		SceneManager scenes = login("alice", "secret1");
		clickTile(4);
		waitUntil(() -> rows().size() == 4 && row(0).get(0).equals("alice"));
		// The first tab puts alice first, showing level 1 and wins/losses of 0/0.
		assertEquals(List.of("alice", activity.getString(R.string.lbl_Lever) + " : 1", activity.getString(R.string.lbl_ThangThua) + " : 0/0"), row(0));

		// lbl_DaiGia orders by coins: dave's 9000 first and carol's 100 last. The amount is
		// written "9.000" with two spaces before the coin label.
		tap(button(scenes.rankingPanel, activity.getString(R.string.lbl_DaiGia)));
		waitUntil(() -> row(0).get(0).equals("dave"));
		assertEquals(activity.getString(R.string.lbl_Money) + " : 9.000  " + activity.getString(R.string.lbl_Coin), row(0).get(2));
		assertEquals("carol", row(3).get(0));
		int[] medals = {R.drawable.c_vang, R.drawable.c_bac, R.drawable.c_dong};
		// The medal views of the first three rows are built from c_vang, c_bac and c_dong in that
		// order; the fourth row has none.
		for (int i = 0; i < 3; i++) assertEquals(medals[i], shadowOf(medal(i).getBackground()).getCreatedFromResId());
		assertEquals(null, medal(3).getBackground());

		tap(button(scenes.rankingPanel, activity.getString(R.string.lbl_AnChoi)));
		waitUntil(() -> row(0).get(0).equals("alice"));
		assertTrue(row(0).get(2).startsWith(activity.getString(R.string.lbl_Diem)));
	}

	@Test
	public void anEventOpenedShowsItsFullTextAndBackReturnsToTheList() throws Exception {
		server.addAccount("alice", "secret1", 5000);
		SceneManager scenes = login("alice", "secret1");
		// A separate plain connection registers carol, sending the password through Md5, and then
		// closes.
		ServerConnection carol = new ServerConnection(new Socket("127.0.0.1", server.getPort()));
		carol.start();
		Message register = new Message();
		register.setId("1");
		register.put("user_name", "carol");
		register.put("passwords", Md5.md5("secret1"));
		carol.request("register", "register", register);
		carol.close();

		clickTile(7);
		// Events are listed as FriendItem views; the first one's first TextView holds the title
		// with carol's name.
		waitUntil(() -> !views(activity.getLayout(), FriendItem.class, new ArrayList<>()).isEmpty());
		FriendItem event = views(activity.getLayout(), FriendItem.class, new ArrayList<>()).get(0);
		assertEquals("Chào mừng carol", views(event, TextView.class, new ArrayList<>()).get(0).getText().toString());
		event.performClick();
		// Opening an event shows its full text in an EditText, while infoPanel still shows the
		// title.
		waitUntil(() -> !views(activity.getLayout(), EditText.class, new ArrayList<>()).isEmpty());
		assertEquals("carol vừa tham gia trò chơi.", views(activity.getLayout(), EditText.class, new ArrayList<>()).get(0).getText().toString());
		assertTrue(texts(scenes.infoPanel, new ArrayList<>()).contains("Chào mừng carol"));

		// The first back closes the detail and lists the same FriendItem again; the second returns
		// to the lobby.
		tap(backButton(scenes.infoPanel));
		assertTrue(views(activity.getLayout(), EditText.class, new ArrayList<>()).isEmpty());
		assertTrue(views(activity.getLayout(), FriendItem.class, new ArrayList<>()).contains(event));
		tap(backButton(scenes.infoPanel));
		waitUntil(() -> scenes.roomSelectScene.k());
		assertFalse(scenes.infoPanel.k());
	}

	private List<RankItem> rows() {
		return views(activity.getLayout(), RankItem.class, new ArrayList<>());
	}

	/** The row's name, level and score. */
	private List<String> row(int i) {
		List<String> texts = new ArrayList<>();
		for (TextView v : views(rows().get(i), TextView.class, new ArrayList<>())) {
			// A TextView with a background and no text is skipped, so indexes 0 to 2 stay name,
			// level and score even in rows that have a medal.
			if (v.getBackground() == null || v.length() > 0) texts.add(v.getText().toString());
		}
		return texts.subList(0, 3);
	}

	private TextView medal(int i) {
		List<TextView> views = views(rows().get(i), TextView.class, new ArrayList<>());
		// The medal is the fourth TextView of the row, counted without the skip that row applies.
		return views.get(3);
	}
}
