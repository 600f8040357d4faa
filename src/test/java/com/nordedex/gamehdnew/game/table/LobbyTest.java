package com.nordedex.gamehdnew.game.table;

import android.app.AlertDialog;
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
		waitUntil(() -> scenes.roomSelectScene.getRoomType() == Tier.ONE);
		click(cells().get(0));
		waitUntil(() -> scenes.roomSelectScene.getRoomType() == Tier.TWO);
		return scenes;
	}

	/** Types the number into the go-to dialog and confirms. */
	protected void goTo(SceneManager scenes, String number) {
		tap(button(scenes.roomSelectScene, activity.getString(R.string.lbl_goto)));
		inDialog(EditText.class, null).setText(number);
		clickDialog(R.string.lbl_OK);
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

	/** The shown texts under the entity, joined. */
	protected static String texts(org.andengine.c.a_2 entity) {
		return texts(entity, new ArrayList<>()).toString();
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
		// The table is open once startRound has set GameState.paused; a back press before that is the lobby's.
		waitUntil(() -> activity.getRoomController().rootLayer.k() && activity.getRoomController().getLocalParticipant() != null
				&& GameState.paused);
		return scenes;
	}
}
