package com.nordedex.gamehdnew.game.table;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.EditText;

import com.nordedex.gamehdnew.game.MainGameActivity;
import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.ui2.ButtonSprite;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.GameServer;

/** Runs MainGameActivity under Robolectric against the game server's stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected GameServer server;
	protected MainGameActivity activity;
	protected ActivityController<MainGameActivity> controller;

	@Before
	public void startServer() throws Exception {
		server = new GameServer(0);
		server.start();
		String address = "127.0.0.1:" + server.getPort();
		prefs().edit().putString("imd.xocdia.server.login", address)
				.putString("imd.xocdia.server.register", address).commit();
	}

	@After
	public void stopServer() throws InterruptedException {
		// The UI tasks still pending run first: a loader's background task waits for their cancel.
		for (int i = 0; i < 30; i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			dialog.dismiss();
		}
		if (controller != null) {
			controller.pause().stop().destroy();
		}
		if (GameGlobals.connection != null) {
			GameGlobals.connection.close();
			GameGlobals.connection = null;
		}
		server.stop();
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	protected SceneManager start() {
		controller = Robolectric.buildActivity(MainGameActivity.class).setup();
		activity = controller.get();
		ShadowLooper.idleMainLooper();
		return activity.getSceneManager();
	}

	/** Runs the main looper until the condition holds (10 s at most). */
	protected static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** A finger down and up on the middle of the shape, through the engine's touch path. */
	protected void tap(org.andengine.c.d.a shape) {
		// A loader's dialog is modal: a person taps once it has closed.
		waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
		float[] p = shape.engineLocalToScene(shape.h() / 2, shape.g() / 2);
		activity.getScene().onTouch(0, p[0], p[1]);
		activity.getScene().onTouch(1, p[0], p[1]);
		ShadowLooper.idleMainLooper();
	}

	/** The button labelled with the given text, among the entity's children (at any depth). */
	protected static ButtonSprite button(org.andengine.c.a_2 parent, String label) {
		for (int i = 0; i < parent.v(); i++) {
			org.andengine.c.a_2 child = (org.andengine.c.a_2) parent.e(i);
			if (child instanceof ButtonSprite && label.equals(textOf((ButtonSprite) child))) {
				return (ButtonSprite) child;
			}
			if (child.v() > 0) {
				try {
					return button(child, label);
				} catch (AssertionError notThere) {
				}
			}
		}
		throw new AssertionError("no button " + label);
	}

	/** Its label, or else the text beside it (its first child). */
	private static String textOf(ButtonSprite button) {
		try {
			return button.getText();
		} catch (NullPointerException noLabel) {
			return button.v() > 0 && button.e(0) instanceof org.andengine.c.f.a_2
					? String.valueOf(((org.andengine.c.f.a_2) button.e(0)).d()) : null;
		}
	}

	/** Logs in through the login screen and waits for the lobby. */
	protected SceneManager login(String name, String password) {
		SceneManager scenes = start();
		field(R.string.lbl_Account).setText(name);
		field(R.string.lbl_Pass).setText(password);
		tap(button(scenes.loginPanel, activity.getString(R.string.lbl_Login)));
		waitUntil(() -> scenes.roomSelectScene.k());
		return scenes;
	}

	/** The shown text field with the given hint. */
	protected EditText field(int hintId) {
		String hint = activity.getString(hintId);
		for (int i = 0; i < activity.getLayout().getChildCount(); i++) {
			View v = activity.getLayout().getChildAt(i);
			if (v instanceof EditText && v.getVisibility() == View.VISIBLE
					&& hint.equals(String.valueOf(((EditText) v).getHint()))) {
				return (EditText) v;
			}
		}
		throw new AssertionError("no field " + hint);
	}

	/** The first view of the type (and text, when given) in the latest dialog's content. */
	protected static <T extends View> T inDialog(Class<T> type, String text) {
		waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		T found = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), type, text);
		if (found == null) {
			throw new AssertionError("no " + type.getSimpleName() + " " + text);
		}
		return found;
	}

	protected static <T extends View> T find(View view, Class<T> type, String text) {
		if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type, text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Clicks the latest dialog's button with the given label. */
	protected void clickDialog(int labelId) {
		inDialog(Button.class, activity.getString(labelId)).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Clicks the lobby's home tile i (0 to 7, as RoomSelectScene numbers them). */
	protected void clickTile(int i) {
		views(activity.getLayout(), com.nordedex.gamehdnew.xd.ui2.ButtonLayout.class, new java.util.ArrayList<>()).get(i).getChildAt(0).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** The shown views of exactly the given class under the group, in layout order. */
	protected static <T extends View> java.util.List<T> views(ViewGroup group, Class<T> type, java.util.List<T> found) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View v = group.getChildAt(i);
			if (v.getVisibility() != View.VISIBLE) continue;
			if (v.getClass() == type) found.add(type.cast(v));
			else if (v instanceof ViewGroup) views((ViewGroup) v, type, found);
		}
		return found;
	}

	/** The texts shown under the entity (at any depth). */
	protected static java.util.List<String> texts(org.andengine.c.a_2 parent, java.util.List<String> found) {
		for (int i = 0; i < parent.v(); i++) {
			org.andengine.c.a_2 child = (org.andengine.c.a_2) parent.e(i);
			if (child instanceof org.andengine.c.f.a_2 && child.k()) found.add(String.valueOf(((org.andengine.c.f.a_2) child).d()));
			texts(child, found);
		}
		return found;
	}

	/** A panel's back button: its first unlabelled button. */
	protected static ButtonSprite backButton(org.andengine.c.a_2 panel) {
		for (int i = 0; i < panel.v(); i++) {
			if (panel.e(i) instanceof ButtonSprite && textOf((ButtonSprite) panel.e(i)) == null) return (ButtonSprite) panel.e(i);
		}
		throw new AssertionError("no back button");
	}

	/** Whether an alert with the given title has been shown. */
	protected static boolean alertShown(String title) {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof android.app.AlertDialog && title.equals(String.valueOf(org.robolectric.Shadows.shadowOf((android.app.AlertDialog) d).getTitle()))) return true;
		}
		return false;
	}

	/** Another player: a plain client logged in to the same server stand-in (10000 coins). */
	protected com.nordedex.gamehdnew.xd.util.ServerConnection player(String name) throws Exception {
		server.addAccount(name, "secret1", 10000);
		com.nordedex.gamehdnew.xd.util.ServerConnection client = new com.nordedex.gamehdnew.xd.util.ServerConnection(
				new java.net.Socket("127.0.0.1", server.getPort()));
		client.start();
		send(client, "login", "user_name", name, "passwords", com.nordedex.gamehdnew.xd.util.Md5.md5("secret1"));
		return client;
	}

	/** Sends a request with the given keys and values and returns the reply. */
	protected static com.app.net.Message send(com.app.net.SocketClient client, String command, String... keysAndValues)
			throws Exception {
		com.app.net.Message request = new com.app.net.Message();
		request.setId(String.valueOf(System.nanoTime()));
		for (int i = 0; i < keysAndValues.length; i += 2) {
			request.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return client.request("xxx", command, request);
	}

	/** Clears the static flag an open room leaves set, for the next test in this JVM. */
	@After
	public void leaveTheRoom() {
		GameState.paused = false;
	}
}
