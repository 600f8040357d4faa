/*
 * Plays rounds at table 101 with alice as the app's player and bob, carol and dave as plain
 * ServerConnection clients that send commands and read events. Most tests set the server's time
 * scale to 0 and move the round on themselves, with GameEventHandler.sendNextStep or the boss
 * client's next_step, through states such as WAITING, PLAYING, BETTING, CHOOSING and BUYING. The
 * helpers find entities by class in the engine tree, pick a gate by its kind's count, read a
 * seat's money change from its NumberDisplay, and take a client's events until the wanted one
 * arrives.
 */
package com.nordedex.gamehdnew.game.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.net.Message;
import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.assets.Tier;
import com.nordedex.gamehdnew.xd.hud.NumberDisplay;
import com.nordedex.gamehdnew.xd.menu.GateScene;
import com.nordedex.gamehdnew.xd.physics2.PhysicsSprite;
import com.nordedex.gamehdnew.xd.pool.PooledSprite;
import com.nordedex.gamehdnew.xd.scene.RoundScene;
import com.nordedex.gamehdnew.xd.service.GameEventHandler;
import com.nordedex.gamehdnew.xd.tiles.Tile;
import com.nordedex.gamehdnew.xd.util.GameGlobals;
import com.nordedex.gamehdnew.xd.util.ServerConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Play at the table against the server stand-in, with plain clients as the other players. */
public class TableTest extends LobbyTest {

	@Test
	public void seatsFollowPlayersJoiningAndLeavingAndANewBossTakesTheTop() throws Exception {
		// At time scale 0 this test moves the round on itself with sendNextStep.
		server.setTimeScale(0);
		ServerConnection bob = player("bob"), carol = player("carol");
		send(bob, "join_room", "room_id", "101");
		send(carol, "join_room", "room_id", "101");
		// bob joined first and is the boss shown in ownBubble, and alice and carol sit on the
		// seats.
		enter(1);
		RoomController room = activity.getRoomController();
		assertEquals("bob", room.ownBubble.getRound().getName());
		assertEquals("[alice, carol]", seated(room).toString());

		ServerConnection dave = player("dave");
		send(dave, "join_room", "room_id", "101");
		waitUntil(() -> seated(room).contains("dave") && ShadowToast.showedToast("dave " + activity.getString(R.string.tbjoinroom)));
		send(carol, "leave_room");
		waitUntil(() -> !seated(room).contains("carol"));
		// dave's seat is kept so the test can show that his RoundScene changes after bob leaves.
		RoundScene before = ChatTest.seat(room, "dave");
		send(bob, "leave_room");
		// When bob leaves, alice becomes the boss in ownBubble and only dave stays on the seats.
		waitUntil(() -> room.ownBubble.getRound() != null && "alice".equals(room.ownBubble.getRound().getName()));
		assertEquals("[dave]", seated(room).toString());

		// dave moved one seat along; his new seat shows his bet and his result
		RoundScene moved = ChatTest.seat(room, "dave");
		assertFalse(moved == before);
		// Six steps in all. At the fourth (i == 3) dave bets 100 on gate 2, and the second a_2
		// under his new seat has to read "9.900".
		for (int i = 0; i < 6; i++) {
			if (i == 3) {
				send(dave, "bet_money", "money", "100", "type_gate", "2");
				waitUntil(() -> "9.900".equals(String.valueOf(find(moved, org.andengine.c.f.a_2.class).get(1).d())));
			}
			GameState state = room.getState();
			// The state is taken before sending, so the wait sees it change, and each step lands
			// before the next one is sent.
			GameEventHandler.sendNextStep(state);
			waitUntil(() -> room.getState() != state);
		}
		// The result sits on bob's... dave's next_step event with state "7". "2" means gate 2
		// wins, so dave's 100 on gate 2 shows +100, and -100 otherwise.
		boolean evenWins = "2".equals(event(dave, "next_step", "7").getString("result"));
		waitUntil(() -> change(moved) == (evenWins ? 100 : -100));
	}

	@Test
	public void theBossMovesTheRoundOnWithACountdownAndIsToldToShake() throws Exception {
		server.setTimeScale(0);
		enter(1);
		send(player("bob"), "join_room", "room_id", "101");
		RoomController table = activity.getRoomController();
		StateButton button = find(table.panel, StateButton.class).get(0);
		// The boss button has to show k() and P() == 1 before alice taps it. The first tap gives
		// PLAYING with "9" in stateText, and the second gives WAITING with the notice_lak toast.
		waitUntil(() -> table.participants.size() == 2 && button.k() && button.P() == 1);
		tap(button);
		waitUntil(() -> table.getState() == GameState.PLAYING && "9".equals(String.valueOf(table.stateText.d())) && button.P() == 1);
		tap(button);
		waitUntil(() -> table.getState() == GameState.WAITING && ShadowToast.showedToast(activity.getString(R.string.notice_lak)));
	}

	@Test
	public void aBetOnAGateAddsToItsTotalAndTakesFromTheBettor() throws Exception {
		server.setTimeScale(0);
		ServerConnection bob = player("bob");
		send(bob, "join_room", "room_id", "101");
		RoomController room = enterAndBet(bob);
		List<Tile> tiles = find(room.gameBoard, Tile.class);
		// Tiles 0 and 3 and then gate 2 place 200 on gate 2, taking alice from 10000 to 9800 coins
		// while gate 1 stays at 0.
		tap(tiles.get(0));
		tap(tiles.get(3));
		tap(gate(room, 2));

		waitUntil(() -> gate(room, 2).getPanel().getValue() == 200 && room.getLocalParticipant().getCoins() == 9800);
		assertEquals(0, gate(room, 1).getPanel().getValue());

		// All in puts the remaining 9800 on gate 1 and leaves alice with 0 coins.
		tap(tiles.get(1)); // all in
		tap(gate(room, 1));
		waitUntil(() -> gate(room, 1).getPanel().getValue() == 9800 && room.getLocalParticipant().getCoins() == 0);
	}

	@Test
	public void chipsComeOnePerThousandAndGoBackOnABuy() {
		enter(1);
		RoomController room = activity.getRoomController();
		// 2500 on gate 2 shows 3 chips, and after undoMove takes off 1000 the 1500 left shows 2.
		// That is one chip per started thousand. The last argument sets alice's coins: 7500, then
		// 6500.
		room.applyMove(2500, "2", "alice", 7500);
		assertEquals(3, find(room.rootLayer, PooledSprite.class).stream().filter(b -> b.k()).count());
		room.undoMove(1000, "2", "alice", 6500);

		assertEquals(2, find(room.rootLayer, PooledSprite.class).stream().filter(b -> b.k()).count());
		assertEquals(1500, gate(room, 2).getPanel().getValue());
		assertEquals(6500, room.getLocalParticipant().getCoins());
	}

	@Test
	public void theBossSellsAGateOrSaysNo() throws Exception {
		server.setTimeScale(0);
		enter(1);
		ServerConnection bob = player("bob");
		send(bob, "join_room", "room_id", "101");
		RoomController room = activity.getRoomController();
		waitUntil(() -> room.participants.size() == 2);
		// Three steps, each waited for before the next, bring the table to BETTING.
		for (GameState next : new GameState[] {GameState.PLAYING, GameState.WAITING, GameState.BETTING}) {
			GameEventHandler.sendNextStep(room.getState());
			waitUntil(() -> room.getState() == next);
		}
		send(bob, "bet_money", "money", "100", "type_gate", "2");
		waitUntil(() -> gate(room, 2).getPanel().getValue() == 100);
		GameEventHandler.sendNextStep(room.getState());
		waitUntil(() -> room.getState() == GameState.CHOOSING);
		// The gate menu lives in the HUD. In CHOOSING a tap on a gate with bets opens it; nobuy
		// closes it with no sale, while 50% closes it and moves the table to BUYING.
		GateScene menu = find(activity.getHud(), GateScene.class).get(0);

		tap(gate(room, 2));
		assertTrue(menu.k());
		tap(button(menu, activity.getString(R.string.nobuy)));
		assertFalse(menu.k());
		tap(gate(room, 2));
		tap(button(menu, "50%"));
		waitUntil(() -> room.getState() == GameState.BUYING);
		assertFalse(menu.k());
	}

	@Test
	public void aBuyTakesFromTheSoldGate() throws Exception {
		server.setTimeScale(0);
		ServerConnection bob = player("bob"), carol = player("carol");
		send(bob, "join_room", "room_id", "101");
		send(carol, "join_room", "room_id", "101");
		RoomController room = enterAndBet(bob);
		send(carol, "bet_money", "money", "200", "type_gate", "2");
		// The boss's next_step brings the table to the selling stage, and then bob sells all
		// (percent 100) of carol's 200 on gate 2.
		send(bob, "next_step");
		send(bob, "sell_gate", "percent", "100", "type_gate", "2");
		waitUntil(() -> room.getState() == GameState.BUYING && gate(room, 2).getPanel().getValue() == 200);
		tap(gate(room, 2));

		// Alice's buy takes gate 2 from 200 to 100 and her coins from 10000 to 9900.
		waitUntil(() -> gate(room, 2).getPanel().getValue() == 100 && room.getLocalParticipant().getCoins() == 9900);
	}

	@Test
	public void theResultShowsTheCoinsTheWinningGateAndEachSeatsChange() throws Exception {
		server.setTimeScale(0);
		ServerConnection bob = player("bob");
		send(bob, "join_room", "room_id", "101");
		RoomController room = enterAndBet(bob);
		// Alice bets 100 on gate 2 through the app's own connection, while bob, the boss, moves
		// the round on.
		send(GameGlobals.connection, "bet_money", "money", "100", "type_gate", "2");
		for (int i = 0; i < 3; i++) {
			send(bob, "next_step");
		}
		Message result = event(bob, "next_step", "7");
		boolean evenWins = "2".equals(result.getString("result"));
		// Waits for G() on the winning gate: gate 2 when "2" wins, otherwise gate 1.
		waitUntil(() -> gate(room, evenWins ? 2 : 1).G());

		List<PhysicsSprite> coins = find(room.rootLayer, PhysicsSprite.class);
		// The first four PhysicsSprite entities are the coins, and each one's P() must equal the
		// matching entry of vector_dice.
		for (int i = 0; i < 4; i++) {
			assertTrue(coins.get(i).k());
			assertEquals(Integer.parseInt(String.valueOf(result.getVector("vector_dice").get(i))), coins.get(i).P());
		}
		// The first seat holding a round is alice's. Her 100 on gate 2 gives +100 there and -100
		// to the boss in ownBubble when gate 2 wins, and the reverse otherwise.
		RoundScene mine = room.bubbleSpawner.getSlots().stream().filter(s -> s.getRound() != null).findFirst().get();
		waitUntil(() -> change(mine) == (evenWins ? 100 : -100) && change(room.ownBubble) == (evenWins ? -100 : 100));
	}

	@Test
	public void theBackKeyLeavesTheRoomAfterTheDialog() throws Exception {
		ServerConnection bob = player("bob");
		send(bob, "join_room", "room_id", "101");
		SceneManager scenes = enter(1);
		activity.onBackPressed();
		// OK in the confirm dialog leaves the room. The lobby shows the tier-two list of 10 rooms,
		// and bob's client gets a leave_room naming alice.
		clickDialog(R.string.lbl_OK);

		waitUntil(() -> !activity.getRoomController().rootLayer.k() && scenes.roomSelectScene.k() && cells().size() == 10);
		assertEquals("alice", event(bob, "leave_room", null).getString("user_name"));
	}

	@Test
	public void anothersLeavingAndOnesOwnKickAreTold() throws Exception {
		send(player("bob"), "join_room", "room_id", "101");
		SceneManager scenes = enter(1);
		RoomController room = activity.getRoomController();
		// Putting events straight on the app's queue lets the test choose the leave reason. bob
		// leaves for lack of money with alice named as the new boss.
		GameGlobals.connection.getEventQueue().put(leave("bob", "reason_not_enought_money", "alice"));
		waitUntil(() -> room.ownBubble.getRound() != null && "alice".equals(room.ownBubble.getRound().getName()));
		waitUntil(() -> ShadowToast.showedToast("bob " + activity.getString(R.string.tb_notenoughmoney_vn)));
		assertTrue(room.rootLayer.k());

		GameGlobals.connection.getEventQueue().put(leave("alice", "reason_un_shake", ""));
		waitUntil(() -> ShadowToast.showedToast(activity.getString(R.string.notshake_vn)));
		// One's own leave is passed on as a lack of money: the lobby goes up a level and opens the coin
		// charge; its load is waited for (one left running holds later tests').
		waitUntil(() -> !room.rootLayer.k() && scenes.roomSelectScene.getRoomType() == Tier.ONE && scenes.cardTopUpScreen.k());
	}

	/**
	 * Builds a leave_room event with the user_name, leave_reason and new_boss_name fields that the
	 * table reads.
	 */
	private static Message leave(String name, String reason, String newBoss) {
		Message event = new Message();
		event.setCommand("leave_room");
		event.put("user_name", name);
		event.put("leave_reason", reason);
		event.put("new_boss_name", newBoss);
		return event;
	}

	/** Enters room 101 as a player, and bob the boss moves the table on to betting. */
	private RoomController enterAndBet(ServerConnection boss) throws Exception {
		// After entering, the boss's three next_steps bring the table to BETTING, which the wait
		// confirms along with the board's k().
		enter(1);
		for (int i = 0; i < 3; i++) {
			send(boss, "next_step");
		}
		RoomController room = activity.getRoomController();
		waitUntil(() -> room.getState() == GameState.BETTING && room.gameBoard.k());
		return room;
	}

	/** The next event of that command (and state) the plain client got. */
	static Message event(ServerConnection client, String command, String state) {
		// Events of other commands or states are taken and dropped until a match arrives. When
		// take(5) returns null, the loop ends in an AssertionError.
		for (Message m; (m = (Message) client.getEventQueue().take(5)) != null;) {
			if (command.equals(m.getCommand()) && (state == null || state.equals(m.getString("state")))) {
				return m;
			}
		}
		throw new AssertionError("no " + command);
	}

	/** The money change a seat shows (for 4 s). */
	private static long change(RoundScene seat) {
		// Reads the first NumberDisplay found under the seat.
		return find(seat, NumberDisplay.class).get(0).getValue();
	}

	private static BetPaddle gate(RoomController room, int count) {
		for (BetPaddle gate : find(room.rootLayer, BetPaddle.class)) {
			// Gates are told apart by their kind's count, as 1 and 2 in these tests.
			if (gate.getKind().getCount() == count) {
				return gate;
			}
		}
		throw new AssertionError("no gate " + count);
	}

	/** The names on the wheel's seats. */
	private static List<String> seated(RoomController room) {
		List<String> names = new ArrayList<>();
		// Walks a copy of the slots and keeps seats that hold a round and whose k() is true. The
		// names are sorted, so the comparisons such as "[alice, carol]" do not depend on seat
		// order.
		for (RoundScene seat : new Vector<>(room.bubbleSpawner.getSlots())) {
			if (seat.getRound() != null && seat.k()) {
				names.add(seat.getRound().getName());
			}
		}
		names.sort(null);
		return names;
	}

	/** The entity's descendants of that class, depth first. */
	@SuppressWarnings("unchecked")
	static <T> List<T> find(org.andengine.c.a_2 entity, Class<T> type) {
		List<T> found = new ArrayList<>();
		// Each child is added before its own descendants, so indexes such as get(1) follow tree
		// order.
		for (int i = 0; i < entity.v(); i++) {
			org.andengine.c.a_2 child = (org.andengine.c.a_2) entity.e(i);
			if (type.isInstance(child)) {
				found.add((T) child);
			}
			found.addAll(find(child, type));
		}
		return found;
	}
}
