/*
 * Checks the app's first launch. The account saved in preferences is filled into the login screen.
 * The one thread with a WheelSpinner frame that start() adds ends once the activity is paused,
 * stopped and destroyed.
 */
package com.nordedex.gamehdnew.game.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

import org.junit.Test;

/** The app's start: MainGameActivity against the game server's stand-in on loopback. */
public class StartTest extends AppTest {

	@Test
	public void startShowsTheLoginScreenWithTheRememberedAccount() {
		// commit() writes the preferences at once, before start() reads them.
		prefs().edit().putString("imd.xocdia.username", "alice").putString("imd.xocdia.pass", "secret1").commit();
		SceneManager scenes = start();

		assertTrue(scenes.loginPanel.k());
		assertFalse(scenes.roomSelectScene.k());
		assertFalse(scenes.registerScene.k());
		assertNotNull(activity.getRoomController());
		assertNotNull(GameGlobals.queue);
		assertEquals("alice", field(R.string.lbl_Account).getText().toString());
		System.out.println("MainGameActivity came up: login screen shown, server stand-in on port " + server.getPort());
	}

	@Test
	public void closingTheActivityEndsTheWheelsThread() throws Exception {
		// Threads already running before start are removed from the set, so only the thread this
		// activity added is left, and exactly one is expected.
		java.util.Set<Thread> before = wheelThreads();
		start();
		java.util.Set<Thread> started = wheelThreads();
		started.removeAll(before);
		assertEquals(1, started.size());

		controller.pause().stop().destroy();
		controller = null;
		Thread wheel = started.iterator().next();
		// The 5-second bound makes a thread that never exits fail the test instead of hanging it.
		wheel.join(5000);
		assertFalse(wheel.isAlive());
	}

	private static java.util.Set<Thread> wheelThreads() {
		java.util.Set<Thread> found = new java.util.HashSet<>();
		// A thread counts if any frame on its stack belongs to a class whose name ends in
		// ".WheelSpinner".
		for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
			for (StackTraceElement frame : e.getValue()) {
				if (frame.getClassName().endsWith(".WheelSpinner")) found.add(e.getKey());
			}
		}
		return found;
	}
}
