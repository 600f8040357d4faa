package com.nordedex.gamehdnew.game.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.assets.Tier;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The lobby's room list and the three ways into a room. */
public class RoomListTest extends AppTest {

	@Test
	public void theListGoesDownToTheRoomsRefreshesAndGoesBackUp() throws Exception {
		send(player("bob"), "join_room", "room_id", "101");
		send(player("carol"), "join_room", "room_id", "101");
		SceneManager scenes = login("alice", "secret1", 5000);
		waitUntil(() -> cells().size() == 8 && texts(scenes.resultScene.getSummaryBar()).contains("alice"));

		click(cells().get(0));
		waitUntil(() -> scenes.resultScene.getRoomType() == Tier.ONE);
		assertEquals(4, cells().size());
		// Two players of the first type's 80 seats fill 2 % of its bar; integer division gave 0.
		assertTrue(bar(cells().get(0)) > 0);
		assertEquals(0, bar(cells().get(1)));

		click(cells().get(0));
		waitUntil(() -> scenes.resultScene.getRoomType() == Tier.TWO);
		assertEquals(10, cells().size());
		assertEquals("2/8", count(cells().get(0)));
		send(player("dave"), "join_room", "room_id", "102");
		waitUntil(() -> "1/8".equals(count(cells().get(1))));

		activity.onBackPressed();
		waitUntil(() -> scenes.resultScene.getRoomType() == Tier.ONE);
		activity.onBackPressed();
		waitUntil(() -> scenes.resultScene.getRoomType() == Tier.ZERO && cells().size() == 8);
	}

	@Test
	public void tappingARoomOpensTheTable() throws Exception {
		send(player("bob"), "join_room", "room_id", "101");
		SceneManager scenes = openRoomList();
		click(cells().get(0));

		waitUntil(() -> activity.getUserData().rootLayer.k());
		waitUntil(() -> !scenes.resultScene.k() && !scenes.banner.k());
		assertEquals("alice", activity.getUserData().getLocalParticipant().getName());
		assertEquals(2, activity.getUserData().participants.size());
	}

	@Test
	public void quickPlayTakesTheFirstRoomWithAFreeSeat() throws Exception {
		for (int i = 0; i < 8; i++) {
			send(player("p" + i), "join_room", "room_id", "101");
		}
		SceneManager scenes = openRoomList();
		tap(button(scenes.resultScene, activity.getString(R.string.lbl_quickPlay)));

		waitUntil(() -> activity.getUserData().rootLayer.k());
		assertEquals(1, activity.getUserData().participants.size());
	}

	@Test
	public void goingToARoomNumberJoinsThatRoom() throws Exception {
		send(player("bob"), "join_room", "room_id", "103");
		goTo(openRoomList(), "3");

		waitUntil(() -> activity.getUserData().rootLayer.k());
		assertEquals(2, activity.getUserData().participants.size());
	}

	@Test
	public void aFullRoomOrABadNumberLeavesThePlayerInTheLobbyWithAMessage() throws Exception {
		for (int i = 0; i < 8; i++) {
			send(player("p" + i), "join_room", "room_id", "101");
		}
		SceneManager scenes = openRoomList();
		click(cells().get(0));
		waitUntil(() -> alerted("Phòng đã đủ người."));

		goTo(scenes, "11");
		waitUntil(() -> alerted("Error unknown"));
		assertTrue(scenes.resultScene.k());
		assertFalse(activity.getUserData().rootLayer.k());
	}

	@Test
	public void aLoadErrorClosesTheLoader() {
		SceneManager scenes = login("alice", "secret1", 5000);
		waitUntil(() -> cells().size() == 8);
		server.stop();
		waitUntil(() -> !com.nordedex.gamehdnew.xd.util.GameGlobals.connection.isConnected());
		click(cells().get(0));

		waitUntil(() -> alerted("Mất kết nối tới máy chủ. Vui lòng đăng nhập lại."));
		waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
	}

	private SceneManager login(String name, String password, long coin) {
		server.addAccount(name, password, coin);
		return login(name, password);
	}

	/** Logs in as alice and opens the first type's rooms. */
	private SceneManager openRoomList() {
		SceneManager scenes = login("alice", "secret1", 5000);
		waitUntil(() -> cells().size() == 8);
		click(cells().get(0));
		waitUntil(() -> scenes.resultScene.getRoomType() == Tier.ONE);
		click(cells().get(0));
		waitUntil(() -> scenes.resultScene.getRoomType() == Tier.TWO);
		return scenes;
	}

	/** Types the number into the go-to dialog and confirms. */
	private void goTo(SceneManager scenes, String number) {
		tap(button(scenes.resultScene, activity.getString(R.string.lbl_goto)));
		waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		List<View> views = new ArrayList<>();
		all(dialog.getWindow().getDecorView(), views);
		for (View v : views) {
			if (v instanceof EditText) {
				((EditText) v).setText(number);
			}
		}
		for (View v : views) {
			if (v instanceof Button && activity.getString(R.string.lbl_OK).equals(((Button) v).getText().toString())) {
				v.performClick();
			}
		}
		ShadowLooper.idleMainLooper();
	}

	private static void all(View view, List<View> views) {
		views.add(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				all(((ViewGroup) view).getChildAt(i), views);
			}
		}
	}

	/** The cells of the shown room table, row by row. */
	private List<View> cells() {
		List<View> cells = new ArrayList<>();
		for (int i = 0; i < activity.getLayout().getChildCount(); i++) {
			View v = activity.getLayout().getChildAt(i);
			if (v instanceof HorizontalScrollView && v.getVisibility() == View.VISIBLE) {
				ViewGroup table = (ViewGroup) ((ViewGroup) v).getChildAt(0);
				for (int r = 0; r < table.getChildCount(); r++) {
					ViewGroup row = (ViewGroup) table.getChildAt(r);
					for (int c = 0; c < row.getChildCount(); c++) {
						cells.add(row.getChildAt(c));
					}
				}
			}
		}
		return cells;
	}

	private static void click(View cell) {
		((ViewGroup) cell).getChildAt(0).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** A room item's "players/seats". */
	private static String count(View room) {
		return ((Button) ((ViewGroup) room).getChildAt(0)).getText().toString();
	}

	/** The width of a room type's filled bar. */
	private static int bar(View type) {
		return ((ViewGroup) ((ViewGroup) type).getChildAt(2)).getChildAt(1).getLayoutParams().width;
	}

	private static String texts(org.andengine.c.a_2 entity) {
		StringBuilder all = new StringBuilder();
		for (int i = 0; i < entity.v(); i++) {
			if (entity.e(i) instanceof org.andengine.c.f.a_2) {
				all.append(((org.andengine.c.f.a_2) entity.e(i)).d()).append('|');
			}
		}
		return all.toString();
	}

	/** Whether an alert whose title starts with the given text shows. */
	private static boolean alerted(String title) {
		return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog && d.isShowing()
				&& String.valueOf(Shadows.shadowOf((AlertDialog) d).getTitle()).startsWith(title));
	}
}
