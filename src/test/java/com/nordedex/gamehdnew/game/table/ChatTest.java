/*
 * Robolectric tests that drive the lobby and room screens through taps and view clicks. Other
 * players, created as plain ServerConnection clients by player, act on the same loopback server.
 * Server replies arrive asynchronously, so the assertions wait with waitUntil, which pumps the
 * main looper between checks. The private helpers walk the activity's Android view tree: all and
 * views flatten it depth first, shown keeps the views for which isShown is true, and rows and
 * inviteButtons read the invite panel from that list.
 */
package com.nordedex.gamehdnew.game.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.util.GameGlobals;
import com.nordedex.gamehdnew.xd.util.ServerConnection;
import com.nordedex.gamehdnew.xd.widgets.BalanceItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Chat in the room, invitations, and a player's profile from the table. */
public class ChatTest extends LobbyTest {

	@Test
	public void aChatLineGoesToTheRoomAndMarksTheHiddenBox() throws Exception {
		ServerConnection bob = player("bob");
		send(bob, "join_room", "room_id", "101");
		// bob is already in room 101, the room that enter(1) leads to, as the invite test's
		// room_id check shows, so bob's chat reaches alice.
		enter(1);
		RoomController room = activity.getRoomController();
		// The middle button toggles the chat box: this tap opens it, and the tap after the sent
		// line closes it.
		tap(room.middleButton);
		assertTrue(room.chatBox.isShown());
		android.widget.EditText line = (android.widget.EditText) all(room.chatBox).stream()
				.filter(v -> v instanceof android.widget.EditText).findFirst().get();
		line.setText("hello");
		// The done action sends the line, and the wait then needs alice:hello in the box and the
		// input field emptied.
		line.onEditorAction(EditorInfo.IME_ACTION_DONE);

		waitUntil(() -> chat(room).contains("alice:hello") && room.chatBox.getInput().isEmpty());
		tap(room.middleButton);
		assertFalse(room.chatBox.isShown());
		// bob's line arrives while the box is hidden; its markup must appear as literal text, and
		// G() on the middle button must become true.
		send(bob, "chat_room", "content", "<b>hi</b>");
		waitUntil(() -> chat(room).contains("bob:<b>hi</b>") && room.middleButton.G());
	}

	@Test
	public void theInvitePanelListsFriendsAndWaitingPlayersAndInvitesThem() throws Exception {
		ServerConnection carol = player("carol");
		SceneManager scenes = enter(1);
		// carol asks alice to be a contact and alice's own connection accepts, so carol is a
		// friend before the invite panel opens.
		send(carol, "add_contact", "partner_name", "alice", "contact_type", "1");
		send(GameGlobals.connection, "response_add_contact", "result", "1", "partner_name", "carol", "message_id", "1");
		tap(TableTest.find(scenes.getMainMenu(), com.nordedex.gamehdnew.xd.ui2.LabeledButtonSprite.class).stream()
				.filter(b -> texts(b).contains(activity.getString(R.string.lbl_Invite))).findFirst().get());

		// At first only carol, the one friend, is listed; dave logs in later.
		waitUntil(() -> activity.getRoomController().chatPanel.k() && rows().size() == 1);
		assertEquals("carol", rows().get(0));
		List<Button> invite = inviteButtons();
		// The button ends 470 units in, at this screen's scale too (320 px wide: 0.4).
		assertEquals((int) (470 * GameGlobals.scaleX) - invite.get(0).getLayoutParams().width,
				((android.widget.RelativeLayout.LayoutParams) invite.get(0).getLayoutParams()).leftMargin);
		invite.get(0).performClick();
		// The click must send carol an invite_room event naming alice's room 101.
		assertEquals("101", TableTest.event(carol, "invite_room", null).getString("room_id"));

		player("dave");
		// After the lbl_Phongcho tap, the list must hold both dave, who has just logged in, and
		// carol.
		tap(button(activity.getRoomController().chatPanel, activity.getString(R.string.lbl_Phongcho)));
		waitUntil(() -> rows().contains("dave") && rows().contains("carol"));
	}

	@Test
	public void anInvitationJoinsThatRoomOnOkAndNotOnNo() throws Exception {
		ServerConnection bob = player("bob");
		send(bob, "join_room", "room_id", "102");
		SceneManager scenes = login("alice", "secret1", 10000);
		// The wait for eight cells makes sure the lobby has filled before the first invitation
		// arrives.
		waitUntil(() -> cells().size() == 8);
		send(bob, "invite_room", "user_name", "alice", "room_id", "102");
		waitUntil(this::invitationShown);
		clickDialog(R.string.lbl_no);
		// Pressing No closes the dialog and leaves roomSelectScene.k() true.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(scenes.roomSelectScene.k());

		send(bob, "invite_room", "user_name", "alice", "room_id", "102");
		waitUntil(this::invitationShown);
		clickDialog(R.string.lbl_OK);
		// OK must bring alice into bob's room 102: two participants, rootLayer.k() true and
		// roomSelectScene.k() false.
		waitUntil(() -> activity.getRoomController().rootLayer.k() && activity.getRoomController().participants.size() == 2
				&& !scenes.roomSelectScene.k());
	}

	/** The invitation's own dialog, the one with a No button, is the latest one and shows. */
	private boolean invitationShown() {
		return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, activity.getString(R.string.lbl_no)) != null;
	}

	@Test
	public void tappingASeatOrTheBossOpensTheirProfile() throws Exception {
		ServerConnection bob = player("bob"), carol = player("carol");
		send(bob, "join_room", "room_id", "101");
		send(carol, "join_room", "room_id", "101");
		SceneManager scenes = enter(1);
		RoomController room = activity.getRoomController();
		// Tapping ownBubble must show bob, the first player to join room 101, in the user info
		// panel.
		tap(room.ownBubble);
		waitUntil(() -> scenes.userInfoPanel.k() && texts(scenes.userInfoPanel).contains("bob"));
		// Calling a_(false) here keeps the next wait from passing on the panel left from the
		// previous check.
		scenes.userInfoPanel.a_(false);

		tap(seat(room, "carol"));
		waitUntil(() -> scenes.userInfoPanel.k() && texts(scenes.userInfoPanel).contains("carol"));
		tap(button(scenes.userInfoPanel, activity.getString(R.string.lbl_AddFriend)));
		waitUntil(() -> ShadowToast.showedToast(activity.getString(R.string.notice_inProgress))); // a seat's menu is not done yet
		scenes.userInfoPanel.a_(false);

		// Tapping alice's own seat must open her own profile as well.
		tap(seat(room, "alice"));
		waitUntil(() -> scenes.userInfoPanel.k() && texts(scenes.userInfoPanel).contains("alice"));
	}

	/**
	 * Returns the first bubble slot whose round carries this name; get throws if no seat holds
	 * that player.
	 */
	static com.nordedex.gamehdnew.xd.scene.RoundScene seat(RoomController room, String name) {
		return room.bubbleSpawner.getSlots().stream().filter(s -> s.getRound() != null && name.equals(s.getRound().getName()))
				.findFirst().get();
	}

	/**
	 * Joins the text of every TextView in the chat box except the EditText input, so contains can
	 * match a line anywhere in the box.
	 */
	private static String chat(RoomController room) {
		List<View> views = new ArrayList<>();
		views(room.chatBox, views);
		StringBuilder text = new StringBuilder();
		for (View v : views) {
			if (v instanceof android.widget.TextView && !(v instanceof android.widget.EditText)) {
				text.append(((android.widget.TextView) v).getText());
			}
		}
		return text.toString();
	}

	/** The names listed in the shown invite panel. */
	private List<String> rows() {
		List<String> names = new ArrayList<>();
		for (View v : shown()) {
			if (v instanceof BalanceItem) {
				// Each BalanceItem row has a line made of lbl_Name followed by ": ", and the name
				// is the text after that prefix.
				String label = activity.getString(R.string.lbl_Name) + ": ";
				for (View t : all(v)) {
					if (t instanceof android.widget.TextView && ((android.widget.TextView) t).getText().toString().startsWith(label)) {
						names.add(((android.widget.TextView) t).getText().toString().substring(label.length()));
					}
				}
			}
		}
		return names;
	}

	private List<Button> inviteButtons() {
		List<Button> buttons = new ArrayList<>();
		for (View v : shown()) {
			// Among the shown views, buttons labelled lbl_moivao are the invite buttons, listed in
			// layout order.
			if (v instanceof Button && activity.getString(R.string.lbl_moivao).equals(((Button) v).getText().toString())) {
				buttons.add((Button) v);
			}
		}
		return buttons;
	}

	private List<View> shown() {
		List<View> views = new ArrayList<>();
		for (View v : all(activity.getLayout())) {
			// isShown also needs every ancestor to be visible, so views inside hidden panels are
			// left out.
			if (v.isShown()) {
				views.add(v);
			}
		}
		return views;
	}

	private static List<View> all(View root) {
		List<View> views = new ArrayList<>();
		views(root, views);
		return views;
	}

	private static void views(View view, List<View> views) {
		// The view is added before its children, which gives a depth-first pre-order list.
		views.add(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				views(((ViewGroup) view).getChildAt(i), views);
			}
		}
	}
}
