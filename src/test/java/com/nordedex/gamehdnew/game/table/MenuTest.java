package com.nordedex.gamehdnew.game.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.login.MainMenuScene;
import com.nordedex.gamehdnew.xd.ui2.ButtonSprite;
import com.nordedex.gamehdnew.xd.widgets.FallingSprite;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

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
	public void theLoginScreensMenuSlidesInAndOut() {
		SceneManager scenes = start();
		MainMenuScene wheel = scenes.getWheel();
		tap(scenes.gameScene.fadeButton);
		waitUntil(() -> wheel.o() == 0 && !wheel.isShown());
		assertTrue(item(R.string.lbl_Huongdan).k());
		assertTrue(item(R.string.lbl_Thoat).k());
		assertFalse(item(R.string.lbl_Sound).k());

		tapEdge(scenes.gameScene.fadeButton);
		waitUntil(() -> wheel.o() == -wheel.h() && !wheel.isShown());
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

	@Test
	public void theFallingSpritesRunWhileTheLoginScreenShowsAndStopWhenItHides() {
		server.addAccount("alice", "secret1", 5000);
		SceneManager scenes = login("alice", "secret1");
		waitUntil(() -> spawnLoops() == 0);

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
		assertEquals(1, spawnLoops());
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

