/*
 * Tests the lobby's room list against the test server. Plain clients fill rooms by sending
 * join_room before or after alice logs in. The tests walk the list down from Tier ZERO through ONE
 * to TWO, enter a room by tapping it, by quick play and by typing its number, and check the alert
 * the player gets when entry fails. The last two tests check ProgressTask, the loader: once when
 * it is cancelled before its work runs, and once after the connection drops.
 */
package com.nordedex.gamehdnew.game.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.assets.Tier;
import com.nordedex.gamehdnew.xd.task.ProgressTask;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The lobby's room list and the three ways into a room. */
public class RoomListTest extends LobbyTest {

	@Test
	public void theListGoesDownToTheRoomsRefreshesAndGoesBackUp() throws Exception {
		// bob and carol sit in room 101 before alice logs in, so the counts are already there when
		// the list loads.
		send(player("bob"), "join_room", "room_id", "101");
		send(player("carol"), "join_room", "room_id", "101");
		SceneManager scenes = login("alice", "secret1", 5000);
		// The top level shows 8 cells once the summary bar holds alice's name.
		waitUntil(() -> cells().size() == 8 && texts(scenes.roomSelectScene.getSummaryBar()).contains("alice"));

		// At each level the first cell goes down one tier: ZERO's 8 cells, then ONE's 4, then
		// TWO's 10 rooms.
		click(cells().get(0));
		waitUntil(() -> scenes.roomSelectScene.getRoomType() == Tier.ONE);
		assertEquals(4, cells().size());
		// Two players of the first type's 80 seats fill 2 % of its bar; integer division gave 0.
		assertTrue(bar(cells().get(0)) > 0);
		assertEquals(0, bar(cells().get(1)));

		click(cells().get(0));
		waitUntil(() -> scenes.roomSelectScene.getRoomType() == Tier.TWO);
		assertEquals(10, cells().size());
		// The first room cell is 101, holding bob and carol: 2 of 8 seats.
		assertEquals("2/8", count(cells().get(0)));
		send(player("dave"), "join_room", "room_id", "102");
		// A join made while the list is open updates the second cell, room 102, from 0 to "1/8".
		waitUntil(() -> "1/8".equals(count(cells().get(1))));

		// Each back press goes up one tier, and the top tier shows its 8 cells again.
		activity.onBackPressed();
		waitUntil(() -> scenes.roomSelectScene.getRoomType() == Tier.ONE);
		activity.onBackPressed();
		waitUntil(() -> scenes.roomSelectScene.getRoomType() == Tier.ZERO && cells().size() == 8);
	}

	@Test
	public void tappingARoomOpensTheTable() throws Exception {
		send(player("bob"), "join_room", "room_id", "101");
		SceneManager scenes = openRoomList();
		click(cells().get(0));

		waitUntil(() -> activity.getRoomController().rootLayer.k());
		waitUntil(() -> !scenes.roomSelectScene.k() && !scenes.banner.k());
		assertEquals("alice", activity.getRoomController().getLocalParticipant().getName());
		assertEquals(2, activity.getRoomController().participants.size());
	}

	@Test
	public void quickPlayTakesTheFirstRoomWithAFreeSeat() throws Exception {
		// Eight players fill all 8 seats of 101, so quick play has to pass it. The single
		// participant shows that alice entered a room that was empty.
		for (int i = 0; i < 8; i++) {
			send(player("p" + i), "join_room", "room_id", "101");
		}
		SceneManager scenes = openRoomList();
		tap(button(scenes.roomSelectScene, activity.getString(R.string.lbl_quickPlay)));

		waitUntil(() -> activity.getRoomController().rootLayer.k());
		assertEquals(1, activity.getRoomController().participants.size());
	}

	@Test
	public void quickPlayWithNoRoomToTakeThePlayerSaysWhy() {
		// With only 50 coins, quick play in the tier-two list finds no room alice can afford, and
		// she gets the server's alert while staying in the lobby.
		SceneManager scenes = login("alice", "secret1", 50);
		waitUntil(() -> cells().size() == 8);
		click(cells().get(0));
		waitUntil(() -> scenes.roomSelectScene.getRoomType() == Tier.ONE);
		click(cells().get(0));
		waitUntil(() -> scenes.roomSelectScene.getRoomType() == Tier.TWO);
		tap(button(scenes.roomSelectScene, activity.getString(R.string.lbl_quickPlay)));

		waitUntil(() -> alerted("Bạn không đủ tiền."));
		assertTrue(scenes.roomSelectScene.k());
	}

	@Test
	public void goingToARoomNumberJoinsThatRoom() throws Exception {
		send(player("bob"), "join_room", "room_id", "103");
		// bob waits in room 103, so two participants show that typing "3" reached his room.
		goTo(openRoomList(), "3");

		waitUntil(() -> activity.getRoomController().rootLayer.k());
		assertEquals(2, activity.getRoomController().participants.size());
	}

	@Test
	public void aFullRoomOrABadNumberLeavesThePlayerInTheLobbyWithAMessage() throws Exception {
		// Room 101 is full, so tapping its cell gives the full-room alert. Typing "11" then gives
		// "Error unknown", and neither case opens the table.
		for (int i = 0; i < 8; i++) {
			send(player("p" + i), "join_room", "room_id", "101");
		}
		SceneManager scenes = openRoomList();
		click(cells().get(0));
		waitUntil(() -> alerted("Phòng đã đủ người."));

		goTo(scenes, "11");
		waitUntil(() -> alerted("Error unknown"));
		assertTrue(scenes.roomSelectScene.k());
		assertFalse(activity.getRoomController().rootLayer.k());
	}

	@Test
	public void aLoaderCancelledBeforeItsWorkStartsEndsWhenTheWorkReturns() throws InterruptedException {
		start();
		// executeOnExecutor with work::add stores the runnable without running it, so cancel()
		// comes before the work starts. Running the work afterwards has to end within the 2-second
		// join. As a daemon, the thread cannot keep the JVM alive if it hangs.
		ProgressTask loader = new ProgressTask(activity);
		loader.setup(() -> true, "Loading", "", true);
		List<Runnable> work = new ArrayList<>();
		loader.executeOnExecutor(work::add);
		loader.cancel();
		Thread thread = new Thread(work.get(0));
		thread.setDaemon(true);
		thread.start();
		thread.join(2000);
		assertFalse(thread.isAlive());
	}

	@Test
	public void aLoadErrorClosesTheLoader() {
		SceneManager scenes = login("alice", "secret1", 5000);
		waitUntil(() -> cells().size() == 8);
		// Waits until the client has seen the server stop before tapping, so the load fails
		// instead of racing the shutdown.
		server.stop();
		waitUntil(() -> !com.nordedex.gamehdnew.xd.util.GameGlobals.connection.isConnected());
		click(cells().get(0));

		waitUntil(() -> alerted("Mất kết nối tới máy chủ. Vui lòng đăng nhập lại."));
		// After the connection-lost alert, no ProgressDialog may be left showing.
		waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
	}
}
