/*
 * Checks the slide-in MainMenuScene and what its items open, on the login screen and at a table.
 * It also checks the order in which the back key closes things, and the thread that drops
 * FallingSprites on the start screen. A table is opened by roomWithMenu, which calls startRound
 * directly and then opens the menu with tapEdge on the table's first ButtonSprite. The menu's
 * state is read by comparing its o() with 0 and with -h(). item finds menu entries by their label,
 * child walks engine entities, and clickDialogButton finds Android dialog buttons by label. login
 * is overridden to create the account first, and leaveTheRoom clears the static GameState.paused
 * after each test.
 */
package com.nordedex.gamehdnew.game.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.login.MainMenuScene;
import com.nordedex.gamehdnew.xd.menu.GateScene;
import com.nordedex.gamehdnew.xd.ui2.ButtonSprite;
import com.nordedex.gamehdnew.xd.util.GameGlobals;
import com.nordedex.gamehdnew.xd.widgets.FallingSprite;

import java.util.Arrays;
import java.util.Random;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The main menu, the guide, the sound menu, exit, the back key and the login screen's falling sprites. */
public class MenuTest extends AppTest {

	@Test
	public void theMenuSlidesInAndOutOnTheLoginScreenThenHoldsTheRoomsItemsAtTheTable() {
		SceneManager scenes = start();
		MainMenuScene wheel = scenes.getMainMenu();
		// On the login screen the fade button alternates the menu: a tap brings o() to 0, tapEdge
		// brings it to -h(), and a tap brings it back to 0. Each wait also requires isShown to be
		// false.
		tap(scenes.gameScene.fadeButton);
		waitUntil(() -> wheel.o() == 0 && !wheel.isShown());
		// On the login screen only the guide and exit items have k() set; sound does not.
		assertTrue(item(R.string.lbl_Huongdan).k() && item(R.string.lbl_Thoat).k());
		assertFalse(item(R.string.lbl_Sound).k());
		tapEdge(scenes.gameScene.fadeButton);
		waitUntil(() -> wheel.o() == -wheel.h() && !wheel.isShown());
		tap(scenes.gameScene.fadeButton);
		waitUntil(() -> wheel.o() == 0 && !wheel.isShown());

		// Logging in while the menu's o() is 0 returns it to -h(), as the next line checks.
		logInHere(scenes); // the menu left out is put away
		assertEquals(-wheel.h(), wheel.o(), 0);
		roomWithMenu(scenes);
		// At the table these six items have k() set, while the home item does not.
		for (int id : new int[] {R.string.lbl_Sound, R.string.lbl_Invite, R.string.lbl_Friend, R.string.lbl_NapXu,
				R.string.lbl_Huongdan, R.string.lbl_Thoat}) {
			assertTrue(item(id).k());
		}
		assertFalse(item(R.string.lbl_Home).k());
	}

	@Test
	public void theTablesItemsOfOtherWidthsEndAtTheMenusRightEdge() {
		start();
		// Nine button regions, 80 high, with widths 2*(60+10*i) running from 120 (i=0) to 280
		// (i=8) in steps of 20, so the layout deals with items of many widths.
		org.andengine.opengl.c.c.c[] buttons = new org.andengine.opengl.c.c.c[9];
		for (int i = 0; i < buttons.length; i++) {
			buttons[i] = new org.andengine.opengl.c.c.c(2 * (60 + 10 * i), 80, 2, 1);
		}
		MainMenuScene menu = new MainMenuScene(new org.andengine.opengl.c.c.b(240, 480), buttons, activity,
				new org.andengine.opengl.a.a_2(16));
		menu.layoutItemsFor(GameGlobals.secondaryGates);
		for (int i = 0; i < menu.v(); i++) {
			ButtonSprite item = (ButtonSprite) menu.e(i);
			// Each item with k() set whose o() is not 26 must end at the menu's h() minus 26. An
			// item with h() 120 must therefore sit at o() = menu.h() - 146.
			if (item.k() && item.o() != 26) {
				assertEquals(menu.h() - 26, item.o() + item.h(), 0);
			}
		}
	}

	@Test
	public void theGuideIsSwipedPageByPageAndBackReturnsToLogin() {
		SceneManager scenes = start();
		// Runs twice. The first pass leaves the guide on page 2 and goes back. The second checks
		// that the guide reopens with o() at 0, then also swipes back to page 1 before leaving.
		for (int opening = 0; opening < 2; opening++) { // left on page 2, it opens on page 1 again
			tap(scenes.gameScene.fadeButton);
			waitUntil(() -> scenes.getMainMenu().o() == 0);
			tap(item(R.string.lbl_Huongdan));
			waitUntil(() -> scenes.guidePages.k());
			assertFalse(scenes.loginPanel.k());
			assertEquals(0, scenes.guidePages.o(), 0);
			// A drag from x 600 to 300 turns to the next page, where guidePages' o() is -800; a
			// drag from 200 to 500 returns it to 0.
			swipe(600, 300);
			waitUntil(() -> scenes.guidePages.o() == -800);
			if (opening == 1) {
				swipe(200, 500);
				waitUntil(() -> scenes.guidePages.o() == 0);
			}

			// Back from the guide goes straight to the login panel, and the register scene stays
			// without k().
			activity.onBackPressed();
			assertTrue(scenes.loginPanel.k());
			assertFalse(scenes.guidePages.k() || scenes.registerScene.k());
		}
	}

	@Test
	public void theSoundMenuTurnsTheSoundOffAndOnAndTheBackKeyClosesItBeforeAskingToLeave() {
		SceneManager scenes = login("alice", "secret1");
		RoomController room = roomWithMenu(scenes);
		tap(item(R.string.lbl_Sound));
		// The sound menu is the first GateScene on the HUD, and its first child is the pad that
		// holds its buttons.
		GateScene menu = child(activity.getHud(), GateScene.class, 0);
		org.andengine.c.a_2 pad = (org.andengine.c.a_2) menu.e(0);
		org.andengine.c.e.a toggle = child(pad, org.andengine.c.e.a.class, 6); // after 5 buy buttons and OK
		tap(toggle);
		tap(button(pad, activity.getString(R.string.lbl_OK)));
		// Toggling and confirming with OK closes the menu and turns imd.xocdia.sound off.
		assertFalse(menu.k() || GameGlobals.audio.isEnabled("imd.xocdia.sound"));

		// Toggling again and closing with back instead of OK leaves the sound off.
		tap(item(R.string.lbl_Sound));
		tap(toggle);
		activity.onBackPressed();
		assertFalse(menu.k() || GameGlobals.audio.isEnabled("imd.xocdia.sound"));
		// The second back asks whether to leave the table; answering lbl_no keeps the table open.
		activity.onBackPressed();
		clickDialogButton(R.string.lbl_no);
		assertTrue(room.rootLayer.k());

		// Confirming with OK without touching the toggle now turns the sound on, so the toggle set
		// before the back press was kept and is applied on OK.
		tap(item(R.string.lbl_Sound));
		tap(button(pad, activity.getString(R.string.lbl_OK)));
		assertTrue(GameGlobals.audio.isEnabled("imd.xocdia.sound"));
	}

	@Test
	public void theRoomsItemsOpenTheirPanelsAndTheBackKeyClosesEach() {
		SceneManager scenes = login("alice", "secret1");
		RoomController room = roomWithMenu(scenes);
		// Panels and the items that open them are paired by index: friend, top-up, and chat for
		// lbl_Invite.
		org.andengine.c.a_2[] panels = {scenes.getFriendPanel(), scenes.getCardTopUpScreen(), room.chatPanel};
		int[] items = {R.string.lbl_Friend, R.string.lbl_NapXu, R.string.lbl_Invite};
		for (int i = 0; i < items.length; i++) {
			org.andengine.c.a_2 panel = panels[i];
			// An item can leave the menu's o() away from 0, so the menu is slid in again before
			// the next item.
			if (scenes.getMainMenu().o() != 0) { // put away by the last item
				tapEdge(child(room.rootLayer, ButtonSprite.class, 0));
				waitUntil(() -> scenes.getMainMenu().o() == 0 && !scenes.getMainMenu().isShown());
			}
			tap(item(items[i]));
			waitUntil(() -> panel.k());
			// Back closes only the panel, and the table stays open.
			activity.onBackPressed();
			waitUntil(() -> !panel.k());
			assertTrue(room.rootLayer.k());
		}
	}

	@Test
	public void theBackKeyClosesTheLobbysPanelThenLogsOutThenAsksToLeaveTheApp() {
		SceneManager scenes = login("alice", "secret1");
		tap(button(scenes.roomSelectScene, activity.getString(R.string.lbl_chargeCoin)));
		waitUntil(() -> scenes.getCardTopUpScreen().k());
		// Back first closes the top-up screen. A second back asks to log out, where OK returns to
		// the login panel. A third back raises an AlertDialog.
		activity.onBackPressed();
		waitUntil(() -> !scenes.getCardTopUpScreen().k() && scenes.roomSelectScene.k());
		activity.onBackPressed();
		clickDialogButton(R.string.lbl_OK);
		waitUntil(() -> scenes.loginPanel.k());
		activity.onBackPressed();
		assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
	}

	@Test
	public void exitOnTheLoginScreenAsksToLeaveTheAppAndClosesIt() {
		SceneManager scenes = start();
		tap(scenes.gameScene.fadeButton);
		waitUntil(() -> scenes.getMainMenu().o() == 0);
		tap(item(R.string.lbl_Thoat));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitAtTheTableLeavesTheRoomAndTheMenuStillSlidesInAtTheNextTableAndAfterLogout() {
		SceneManager scenes = login("alice", "secret1");
		RoomController room = roomWithMenu(scenes);
		tap(item(R.string.lbl_Thoat));
		clickDialogButton(R.string.lbl_OK);
		waitUntil(() -> scenes.roomSelectScene.k());
		// Leaving through exit also clears GameState.paused.
		assertFalse(room.rootLayer.k() || GameState.paused);
		roomWithMenu(scenes); // the menu left out at the last table still opens at the next
		tap(item(R.string.lbl_Thoat));
		clickDialogButton(R.string.lbl_OK);
		waitUntil(() -> scenes.roomSelectScene.k());

		// Logging out from the lobby leaves the menu working on the login screen.
		activity.onBackPressed();
		clickDialogButton(R.string.lbl_OK);
		waitUntil(() -> scenes.loginPanel.k());
		tap(scenes.gameScene.fadeButton);
		waitUntil(() -> scenes.getMainMenu().o() == 0);
	}

	@Test
	public void theFallingSpritesRunWhileTheLoginScreenShowsAndStopWhenItHides() throws InterruptedException {
		SceneManager scenes = login("alice", "secret1");
		Thread.sleep(50); // the loop the login stopped ends; earlier tests' screens may still run theirs
		// Counts the SpawnLoop threads of other tests first, so the assertions compare against
		// that count.
		long others = spawnLoops();
		// nextInt always returns bound - 1, so every random choice made for the sprites is fixed.
		scenes.gameScene.random = new Random() {
			@Override
			public int nextInt(int bound) {
				return bound - 1;
			}
		};
		// Showing the start screen adds a FallingSprite; its p() growing shows the loop is moving
		// it.
		scenes.showStartScreen();
		waitUntil(() -> child(scenes.gameScene, FallingSprite.class, 0) != null);
		FallingSprite sprite = child(scenes.gameScene, FallingSprite.class, 0);
		float y = sprite.p();
		waitUntil(() -> sprite.p() > y);
		// A second showStartScreen while already shown starts no extra loop: the count stays at
		// others + 1.
		scenes.showStartScreen();
		assertEquals(others + 1, spawnLoops());

		// Logging in hides the start screen, and its loop thread ends, bringing the count back to
		// others.
		logInHere(scenes);
		waitUntil(() -> spawnLoops() == others);
	}

	/**
	 * Every login in this class first creates the account, with 5000 coins.
	 */
	@Override
	protected SceneManager login(String name, String password) {
		server.addAccount(name, password, 5000);
		return super.login(name, password);
	}

	@After
	public void leaveTheRoom() {
		// startRound sets the static flag; clearing it keeps the state from carrying over into the
		// next test.
		GameState.paused = false;
	}

	/**
	 * Logs in from the login panel that is already shown, instead of starting the app again, so
	 * the same scenes stay in use.
	 */
	private void logInHere(SceneManager scenes) {
		server.addAccount("alice", "secret1", 5000);
		field(R.string.lbl_Account).setText("alice");
		field(R.string.lbl_Pass).setText("secret1");
		tap(button(scenes.loginPanel, activity.getString(R.string.lbl_Login)));
		waitUntil(() -> scenes.roomSelectScene.k());
	}

	/** Opens a table with the call the room's join path ends with, and slides the table's menu in. */
	private RoomController roomWithMenu(SceneManager scenes) {
		// startRound("1") stands in for joining a room. Idling the looper lets the table build
		// before its first ButtonSprite is tapped.
		RoomController room = activity.getRoomController();
		room.startRound("1");
		ShadowLooper.idleMainLooper();
		tapEdge(child(room.rootLayer, ButtonSprite.class, 0));
		waitUntil(() -> scenes.getMainMenu().o() == 0 && !scenes.getMainMenu().isShown());
		return room;
	}

	/** The menu's item with the given label, shown or not. */
	private ButtonSprite item(int labelId) {
		MainMenuScene wheel = activity.getSceneManager().getMainMenu();
		for (int i = 0; i < wheel.v(); i++) {
			ButtonSprite b = (ButtonSprite) wheel.e(i);
			// The label is read through d() on each item's first child, and items match whatever
			// their k() is.
			if (activity.getString(labelId).equals(String.valueOf(((org.andengine.c.f.a_2) b.e(0)).d()))) {
				return b;
			}
		}
		throw new AssertionError("no item " + activity.getString(labelId));
	}

	/** The index-th child of the given class, or null. */
	private static <T> T child(org.andengine.c.a_2 parent, Class<T> type, int index) {
		for (int i = 0; i < parent.v(); i++) {
			// index counts down only on matches, so index 0 returns the first match and 6 the
			// seventh.
			if (type.isInstance(parent.e(i)) && index-- == 0) {
				return type.cast(parent.e(i));
			}
		}
		return null;
	}

	/** A tap near the left edge of the button, where the slid-in menu does not cover it. */
	private void tapEdge(ButtonSprite button) {
		// A point 5 units in from the button's left edge at half its g(), converted to scene
		// coordinates.
		float[] p = button.engineLocalToScene(5, button.g() / 2);
		// Events of kind 0 then 1 at one point; swipe uses the same pair with an event of kind 2
		// between them.
		activity.getScene().onTouch(0, p[0], p[1]);
		activity.getScene().onTouch(1, p[0], p[1]);
	}

	private void swipe(float fromX, float toX) {
		activity.getScene().onTouch(0, fromX, 240);
		// All three events are at y 240, so only x changes along the drag.
		activity.getScene().onTouch(2, toX, 240);
		activity.getScene().onTouch(1, toX, 240);
	}

	private void clickDialogButton(int labelId) {
		// Idling first makes sure the dialog is shown; idling after the click lets its handler run
		// before the caller's next check.
		ShadowLooper.idleMainLooper();
		find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(labelId)).performClick();
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Depth-first search through the view tree for a Button with exactly this label; returns null
	 * if none is found.
	 */
	private static Button find(View view, String label) {
		if (view instanceof Button && label.equals(((Button) view).getText().toString())) {
			return (Button) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			Button b = find(((ViewGroup) view).getChildAt(i), label);
			if (b != null) {
				return b;
			}
		}
		return null;
	}

	/**
	 * Counts live threads whose stack holds a frame from a class whose name ends in SpawnLoop.
	 */
	private static long spawnLoops() {
		return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
				.anyMatch(frame -> frame.getClassName().endsWith("SpawnLoop"))).count();
	}
}
