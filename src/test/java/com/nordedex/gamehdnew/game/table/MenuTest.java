package com.nordedex.gamehdnew.game.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.login.MainMenuScene;
import com.nordedex.gamehdnew.xd.menu.GateScene;
import com.nordedex.gamehdnew.xd.ui2.ButtonSprite;
import com.nordedex.gamehdnew.xd.util.GameGlobals;
import com.nordedex.gamehdnew.xd.widgets.FallingSprite;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.Arrays;
import java.util.Random;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The main menu, the guide, the sound menu, exit and the back key. */
public class MenuTest extends AppTest {

	/** The menu's item with the given label, shown or not. */
	private ButtonSprite item(int labelId) {
		MainMenuScene wheel = activity.getSettings().getWheel();
		String label = activity.getString(labelId);
		for (int i = 0; i < wheel.v(); i++) {
			ButtonSprite b = (ButtonSprite) wheel.e(i);
			if (label.equals(String.valueOf(((org.andengine.c.f.a_2) b.e(0)).d()))) {
				return b;
			}
		}
		throw new AssertionError("no item " + label);
	}

	@Test
	public void theMenuSlidesInAndOutOnTheLoginScreenThenHoldsTheRoomsItemsAtTheTable() {
		SceneManager scenes = start();
		MainMenuScene wheel = scenes.getWheel();
		tap(scenes.gameScene.fadeButton);
		waitUntil(() -> wheel.o() == 0 && !wheel.isShown());
		assertTrue(item(R.string.lbl_Huongdan).k());
		assertTrue(item(R.string.lbl_Thoat).k());
		assertFalse(item(R.string.lbl_Sound).k());

		tapEdge(scenes.gameScene.fadeButton);
		waitUntil(() -> wheel.o() == -wheel.h() && !wheel.isShown());

		server.addAccount("alice", "secret1", 5000);
		field(R.string.lbl_Account).setText("alice");
		field(R.string.lbl_Pass).setText("secret1");
		tap(button(scenes.questScene, activity.getString(R.string.lbl_Login)));
		waitUntil(() -> scenes.resultScene.k());
		roomWithMenu(scenes);
		for (int id : new int[] {R.string.lbl_Sound, R.string.lbl_Invite, R.string.lbl_Friend, R.string.lbl_NapXu,
				R.string.lbl_Huongdan, R.string.lbl_Thoat}) {
			assertTrue(item(id).k());
		}
		assertFalse(item(R.string.lbl_Home).k());
	}

	@Test
	public void theGuideIsSwipedPageByPageAndBackReturnsToLogin() {
		SceneManager scenes = start();
		tap(scenes.gameScene.fadeButton);
		waitUntil(() -> scenes.getWheel().o() == 0);
		tap(item(R.string.lbl_Huongdan));
		waitUntil(() -> scenes.particles.k());
		assertFalse(scenes.questScene.k());
		swipe(600, 300);
		waitUntil(() -> scenes.particles.o() == -800);
		swipe(200, 500);
		waitUntil(() -> scenes.particles.o() == 0);

		activity.onBackPressed();
		waitUntil(() -> scenes.questScene.k());
		assertFalse(scenes.particles.k());
		assertFalse(scenes.pauseScene.k());
	}

	/** Logs in and opens a table (the call the room's join path ends with), the table's menu slid in. */
	private RoomController roomWithMenu(SceneManager scenes) {
		RoomController room = activity.getUserData();
		room.showLoading(); // the chat box, which the room's own path is to build
		room.startRound("1");
		ShadowLooper.idleMainLooper();
		tapEdge(child(room.rootLayer, ButtonSprite.class, 0));
		waitUntil(() -> scenes.getWheel().o() == 0 && !scenes.getWheel().isShown());
		return room;
	}

	@Test
	public void theSoundMenuTurnsTheSoundOff() {
		server.addAccount("alice", "secret1", 5000);
		SceneManager scenes = login("alice", "secret1");
		roomWithMenu(scenes);
		tap(item(R.string.lbl_Sound));
		GateScene menu = child(activity.getFonts(), GateScene.class, 0);
		assertTrue(menu.k());
		org.andengine.c.a_2 pad = (org.andengine.c.a_2) menu.e(0);
		tap(soundToggle(pad));
		tap(button(pad, activity.getString(R.string.lbl_OK)));
		assertFalse(menu.k());
		assertFalse(GameGlobals.audio.isEnabled("imd.xocdia.sound"));

		tap(item(R.string.lbl_Sound));
		tap(soundToggle(pad));
		tap(button(pad, activity.getString(R.string.lbl_no)));
		assertFalse(menu.k());
		assertFalse(GameGlobals.audio.isEnabled("imd.xocdia.sound"));
		tap(item(R.string.lbl_Sound));
		tap(button(pad, activity.getString(R.string.lbl_OK)));
		assertTrue(GameGlobals.audio.isEnabled("imd.xocdia.sound"));
	}

	@Test
	public void exitOnTheLoginScreenAsksToLeaveTheAppAndClosesIt() {
		SceneManager scenes = start();
		tap(scenes.gameScene.fadeButton);
		waitUntil(() -> scenes.getWheel().o() == 0);
		tap(item(R.string.lbl_Thoat));
		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(prompt.isShowing());
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitAtTheTableLeavesTheRoomAndTheMenuStillSlidesInAfterLogout() {
		server.addAccount("alice", "secret1", 5000);
		SceneManager scenes = login("alice", "secret1");
		RoomController room = roomWithMenu(scenes);
		tap(item(R.string.lbl_Thoat));
		clickDialogButton(R.string.lbl_OK);
		waitUntil(() -> scenes.resultScene.k());
		assertFalse(room.rootLayer.k());
		assertFalse(GameState.paused);

		activity.onBackPressed();
		clickDialogButton(R.string.lbl_OK);
		waitUntil(() -> scenes.questScene.k());
		tap(scenes.gameScene.fadeButton);
		waitUntil(() -> scenes.getWheel().o() == 0);
	}

	@Test
	public void theBackKeyClosesTheTablesPanelFirstThenAsksToLeave() {
		server.addAccount("alice", "secret1", 5000);
		SceneManager scenes = login("alice", "secret1");
		RoomController room = roomWithMenu(scenes);
		tap(item(R.string.lbl_Sound));
		GateScene menu = child(activity.getFonts(), GateScene.class, 0);
		activity.onBackPressed();
		assertFalse(menu.k());
		assertTrue(room.rootLayer.k());
		activity.onBackPressed();
		clickDialogButton(R.string.lbl_no);
		assertTrue(room.rootLayer.k());
	}

	@After
	public void leaveTheRoom() {
		GameState.paused = false;
	}

	private void clickDialogButton(int labelId) {
		ShadowLooper.idleMainLooper();
		Button b = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(labelId));
		b.performClick();
		ShadowLooper.idleMainLooper();
	}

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

	@Test
	public void theFallingSpritesRunWhileTheLoginScreenShowsAndStopWhenItHides() throws InterruptedException {
		server.addAccount("alice", "secret1", 5000);
		SceneManager scenes = login("alice", "secret1");
		Thread.sleep(50); // the loop the login stopped ends; earlier tests' screens may still run theirs
		long others = spawnLoops();

		scenes.gameScene.random = new Random() {
			@Override
			public int nextInt(int bound) {
				return bound - 1;
			}
		};
		scenes.onResume();
		waitUntil(() -> falling(scenes) != null);
		FallingSprite sprite = falling(scenes);
		float y = sprite.p();
		waitUntil(() -> sprite.p() > y);
		scenes.onResume();
		assertEquals(others + 1, spawnLoops());

		field(R.string.lbl_Account).setText("alice");
		field(R.string.lbl_Pass).setText("secret1");
		tap(button(scenes.questScene, activity.getString(R.string.lbl_Login)));
		waitUntil(() -> scenes.resultScene.k() && spawnLoops() == others);
	}

	/** The index-th child of the given class. */
	private static <T> T child(org.andengine.c.a_2 parent, Class<T> type, int index) {
		for (int i = 0; i < parent.v(); i++) {
			if (type.isInstance(parent.e(i)) && index-- == 0) {
				return type.cast(parent.e(i));
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	private static org.andengine.c.e.a soundToggle(org.andengine.c.a_2 pad) {
		for (int i = 0;; i++) {
			if (pad.e(i).getClass().getSimpleName().equals("SoundToggle")) {
				return (org.andengine.c.e.a) pad.e(i);
			}
		}
	}

	private static FallingSprite falling(SceneManager scenes) {
		for (int i = 0; i < scenes.gameScene.v(); i++) {
			if (scenes.gameScene.e(i) instanceof FallingSprite) {
				return (FallingSprite) scenes.gameScene.e(i);
			}
		}
		return null;
	}

	private static long spawnLoops() {
		return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
				.anyMatch(frame -> frame.getClassName().endsWith("SpawnLoop"))).count();
	}

	/** A tap near the left edge of the button, where the slid-in menu does not cover it. */
	private void tapEdge(ButtonSprite button) {
		float[] p = button.engineLocalToScene(5, button.g() / 2);
		activity.getScene().onTouch(0, p[0], p[1]);
		activity.getScene().onTouch(1, p[0], p[1]);
	}

	private void swipe(float fromX, float toX) {
		activity.getScene().onTouch(0, fromX, 240);
		activity.getScene().onTouch(2, toX, 240);
		activity.getScene().onTouch(1, toX, 240);
	}
}

