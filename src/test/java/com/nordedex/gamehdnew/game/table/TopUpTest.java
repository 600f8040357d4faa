/*
 * Tests the lobby's coin button (charge screen) and gold button (transfer panel) with alice logged
 * in. The login override first creates her account with 5000 coins. The card top-up sends a
 * network, a code and a serial, then checks that the server's balance is still 5000. SMS rows and
 * transfers are checked through the Intent the activity starts, and coinsOnServer asks the server
 * for the balance directly with reload_account.
 */
package com.nordedex.gamehdnew.game.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.net.Message;
import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.util.GameGlobals;
import com.nordedex.gamehdnew.xd.widgets.TopUpItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Top-up by card and by SMS from the lobby's coin button, and the coin transfer from its gold button. */
public class TopUpTest extends AppTest {

	@Test
	public void aCardIsSentAndTheServerLeavingItUnpaidCreditsNothing() throws Exception {
		SceneManager scenes = openCardTab();
		// The first Spinner in the layout holds the networks, and the test picks the entry at
		// index 4.
		Spinner networks = views(activity.getLayout(), Spinner.class, new ArrayList<>()).get(0);
		networks.setSelection(4);
		assertEquals("Viettel", networks.getSelectedItem());
		// A 12-digit code and an 8-character serial pass the app's check, unlike the 5-digit code
		// in the next test.
		field(R.string.lbl_NhapCard).setText("123456789012");
		field(R.string.lbl_NhapSerial).setText("SER12345");
		tap(button(scenes.cardTopUpScreen, activity.getString(R.string.lbl_ButtonNap)));

		// After the anui toast the lobby is back, and the coins stay at 5000 both on the server
		// and in the local account.
		waitUntil(() -> ShadowToast.showedToast(activity.getString(R.string.anui)) && scenes.roomSelectScene.k());
		assertEquals("5000", coinsOnServer());
		assertEquals(5000, GameGlobals.connection.getAccount().getCoins());
	}

	@Test
	public void aShortSerialOrCodeIsWrongAndClearsTheFields() throws Exception {
		SceneManager scenes = openCardTab();
		// A 5-digit code fails at once: the wrong toast shows without any wait, both fields are
		// emptied, and the card screen stays open.
		field(R.string.lbl_NhapCard).setText("12345");
		field(R.string.lbl_NhapSerial).setText("SER12345");
		tap(button(scenes.cardTopUpScreen, activity.getString(R.string.lbl_ButtonNap)));
		assertEquals(activity.getString(R.string.wrong), ShadowToast.getTextOfLatestToast());
		assertEquals("", field(R.string.lbl_NhapCard).getText().toString());
		assertEquals("", field(R.string.lbl_NhapSerial).getText().toString());
		assertTrue(scenes.cardTopUpScreen.k());
		assertEquals("5000", coinsOnServer());
	}

	@Test
	public void anSmsRowOpensTheComposerWithTheServiceNumberForItsPrice() {
		SceneManager scenes = login("alice", "secret1");
		tap(button(scenes.roomSelectScene, activity.getString(R.string.lbl_chargeCoin)));
		// The charge screen lists 8 TopUpItem rows. Row 6, the 10.000 VND price, starts an SMS to
		// 8679 with "IMD XOCDIA" followed by the account name.
		waitUntil(() -> views(activity.getLayout(), TopUpItem.class, new ArrayList<>()).size() == 8);
		TopUpItem row = views(activity.getLayout(), TopUpItem.class, new ArrayList<>()).get(6);
		assertEquals("10.000 VND = 10.000 Xu", views(row, TextView.class, new ArrayList<>()).get(0).getText().toString());
		views(row, Button.class, new ArrayList<>()).get(0).performClick();

		Intent sms = shadowOf(activity).getNextStartedActivity();
		assertEquals("smsto:8679", sms.getDataString());
		assertEquals("IMD XOCDIA alice", sms.getStringExtra("sms_body"));
	}

	@Test
	public void aTransferWithinOnesCoinsOpensTheComposerAfterTheNotice() {
		SceneManager scenes = openTransfer();
		// 1200 is within alice's 5000. The alertchuyenxu toast comes first and the composer opens
		// later, so it is waited for with peekNextStartedActivity before being taken.
		transfer("bob", "1200");
		assertEquals(activity.getString(R.string.alertchuyenxu), ShadowToast.getTextOfLatestToast());
		waitUntil(() -> scenes.roomSelectScene.k());
		waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent sms = shadowOf(activity).getNextStartedActivity();
		assertEquals("smsto:0000", sms.getDataString());
		assertEquals("IMD XOCDIA_CX alice bob 1200", sms.getStringExtra("sms_body"));
	}

	@Test
	public void aTransferBeyondOnesCoinsOrWithAnEmptyFieldSendsNothing() throws Exception {
		SceneManager scenes = openTransfer();
		// 5001 is one more than alice's 5000 coins, so the wrongchuyexu toast shows. An empty
		// receiver adds no toast, so the count stays at 1. The sleep gives any late composer time
		// to start before the test checks that none did.
		transfer("bob", "5001");
		assertEquals(activity.getString(R.string.wrongchuyexu), ShadowToast.getTextOfLatestToast());
		transfer("", "100");
		assertEquals(1, ShadowToast.shownToastCount());
		Thread.sleep(1200);
		assertTrue(scenes.transferPanel.k());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	private SceneManager openCardTab() {
		SceneManager scenes = login("alice", "secret1");
		tap(button(scenes.roomSelectScene, activity.getString(R.string.lbl_chargeCoin)));
		waitUntil(() -> views(activity.getLayout(), TopUpItem.class, new ArrayList<>()).size() == 8);
		tap(button(scenes.cardTopUpScreen, activity.getString(R.string.lbl_NapCard)));
		return scenes;
	}

	private SceneManager openTransfer() {
		SceneManager scenes = login("alice", "secret1");
		tap(button(scenes.roomSelectScene, activity.getString(R.string.lbl_chargeGold)));
		waitUntil(() -> scenes.transferPanel.k());
		return scenes;
	}

	private void transfer(String receiver, String amount) {
		// By layout order, the first EditText is the receiver and the second is the amount.
		List<EditText> fields = views(activity.getLayout(), EditText.class, new ArrayList<>());
		fields.get(0).setText(receiver);
		fields.get(1).setText(amount);
		tap(button(activity.getSceneManager().transferPanel, activity.getString(R.string.chuyen)));
	}

	private static String coinsOnServer() throws Exception {
		Message reload = new Message();
		reload.setId(String.valueOf(System.nanoTime()));
		// Each request gets its own id from nanoTime. Entry 6 of player_info is the coin count,
		// compared as a string.
		return (String) GameGlobals.connection.request("x", "reload_account", reload).getVector("player_info").get(6);
	}

	@Override
	protected SceneManager login(String name, String password) {
		// Every login in this class first creates the account with 5000 coins, which the balance
		// checks depend on.
		server.addAccount(name, password, 5000);
		return super.login(name, password);
	}
}
