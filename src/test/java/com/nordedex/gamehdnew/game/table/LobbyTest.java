package com.nordedex.gamehdnew.game.table;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.assets.Tier;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Helpers for the lobby's room list and the table: its cells, dialogs and alerts. */
public abstract class LobbyTest extends AppTest {

	protected SceneManager login(String name, String password, long coin) {
		server.addAccount(name, password, coin);
		return login(name, password);
	}

	/** Logs in as alice and opens the first type's rooms. */
	protected SceneManager openRoomList() {
		SceneManager scenes = login("alice", "secret1", 10000);
		waitUntil(() -> cells().size() == 8);
		click(cells().get(0));
		waitUntil(() -> scenes.resultScene.getRoomType() == Tier.ONE);
		click(cells().get(0));
		waitUntil(() -> scenes.resultScene.getRoomType() == Tier.TWO);
		return scenes;
	}

	/** Types the number into the go-to dialog and confirms. */
	protected void goTo(SceneManager scenes, String number) {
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
		clickDialogButton(dialog, activity.getString(R.string.lbl_OK));
	}

	/** Clicks the dialog's button with that label. */
	protected static void clickDialogButton(Dialog dialog, String label) {
		List<View> views = new ArrayList<>();
		all(dialog.getWindow().getDecorView(), views);
		for (View v : views) {
			if (v instanceof Button && label.equals(((Button) v).getText().toString())) {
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
	protected List<View> cells() {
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

	protected static void click(View cell) {
		((ViewGroup) cell).getChildAt(0).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** A room item's "players/seats". */
	protected static String count(View room) {
		return ((Button) ((ViewGroup) room).getChildAt(0)).getText().toString();
	}

	/** The width of a room type's filled bar. */
	protected static int bar(View type) {
		return ((ViewGroup) ((ViewGroup) type).getChildAt(2)).getChildAt(1).getLayoutParams().width;
	}

	protected static String texts(org.andengine.c.a_2 entity) {
		StringBuilder all = new StringBuilder();
		for (int i = 0; i < entity.v(); i++) {
			if (entity.e(i) instanceof org.andengine.c.f.a_2) {
				all.append(((org.andengine.c.f.a_2) entity.e(i)).d()).append('|');
			}
			all.append(texts((org.andengine.c.a_2) entity.e(i)));
		}
		return all.toString();
	}

	/** Whether an alert whose title starts with the given text shows. */
	protected static boolean alerted(String title) {
		return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog && d.isShowing()
				&& String.valueOf(Shadows.shadowOf((AlertDialog) d).getTitle()).startsWith(title));
	}

	/** Logs in as alice (10000 coins), taps the first type's room number n and waits for the table. */
	protected SceneManager enter(int n) {
		SceneManager scenes = openRoomList();
		click(cells().get(n - 1));
		waitUntil(() -> activity.getUserData().rootLayer.k() && activity.getUserData().getLocalParticipant() != null);
		return scenes;
	}
}
