/*
 * Drives the registration screen through the running app. openRegister taps the login panel's
 * Register button and waits for the register scene, then each test fills the three fields with
 * fill, submits, and types a phone number into the dialog that follows. One test registers an
 * account and then logs in with it. The other first gets the app's own field checks and then the
 * server's refusal of a name that is already taken.
 */
package com.nordedex.gamehdnew.game.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.ProgressDialog;
import android.widget.EditText;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.login.RegisterScene;
import com.nordedex.gamehdnew.xd.ui2.ButtonSprite;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Register. */
public class RegisterTest extends AppTest {

	@Before
	public void grantPhoneState() {
		// Runs before each test, so the READ_PHONE_STATE permission is already held when the app
		// starts.
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
	}

	private SceneManager openRegister() {
		SceneManager scenes = start();
		tap(button(scenes.loginPanel, activity.getString(R.string.lbl_Register)));
		// The register scene's k() must turn true and the login panel's k() false before a test
		// goes on.
		waitUntil(() -> scenes.registerScene.k());
		assertFalse(scenes.loginPanel.k());
		return scenes;
	}

	private void fill(String account, String password, String repeat) {
		field(R.string.lbl_Account).setText(account);
		field(R.string.lbl_Pass).setText(password);
		field(R.string.lbl_Re_Pass).setText(repeat);
	}

	@Test
	public void registerAsksThePhoneAndReturnsToLoginWithTheFieldsFilled() {
		SceneManager scenes = openRegister();
		fill("bobby", "secret1", "secret1");
		tap(femaleCheckbox(scenes.registerScene));
		tap(button(scenes.registerScene, activity.getString(R.string.lbl_OK)));
		// After OK, a dialog holding an EditText asks for the phone number, and inDialog finds
		// that field.
		inDialog(EditText.class, null).setText("0912345678");
		clickDialog(R.string.dialog_button_done);

		// The login panel comes back with the new account and password already filled in, so Login
		// works with no typing.
		waitUntil(() -> scenes.loginPanel.k());
		assertEquals("bobby", field(R.string.lbl_Account).getText().toString());
		assertEquals("secret1", field(R.string.lbl_Pass).getText().toString());
		tap(button(scenes.loginPanel, activity.getString(R.string.lbl_Login)));
		waitUntil(() -> scenes.roomSelectScene.k());
		// A newly made account is expected to carry the title "0".
		assertEquals("0", GameGlobals.connection.getAccount().getTitle());
	}

	/** The second of the two unlabelled buttons: male, female. */
	private static ButtonSprite femaleCheckbox(RegisterScene scene) {
		// Counts the scene's children that are a ButtonSprite with v() returning 0 and returns the
		// second match, so the order of the children decides which toggle is found.
		int found = 0;
		for (int i = 0; i < scene.v(); i++) {
			if (scene.e(i) instanceof ButtonSprite && ((ButtonSprite) scene.e(i)).v() == 0 && ++found == 2) {
				return (ButtonSprite) scene.e(i);
			}
		}
		throw new AssertionError("no gender toggles");
	}

	@Test
	public void registerChecksTheFieldsAndShowsTheServersError() {
		// bobby already exists on the server, so the second submit below gets the server's error.
		server.addAccount("bobby", "secret1", 100);
		SceneManager scenes = openRegister();
		// Every field fails the app's checks: the account, the password and a repeat that does not
		// match. The toast gives one line per error, joined by newlines in that order.
		fill("bob", "short", "other");
		tap(button(scenes.registerScene, activity.getString(R.string.lbl_OK)));
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(activity.getString(R.string.lbl_ErrorAccount) + "\n" + activity.getString(R.string.lbl_ErrorPass)
				+ "\n" + activity.getString(R.string.lbl_ErrorRePass), ShadowToast.getTextOfLatestToast());

		fill("bobby", "secret1", "secret1");
		tap(button(scenes.registerScene, activity.getString(R.string.lbl_OK)));
		inDialog(EditText.class, null).setText("0912345678");
		// Reset so that getLatestAlertDialog only sees dialogs from this submit, and the wait
		// skips the ProgressDialog shown while the request runs.
		ShadowAlertDialog.reset();
		clickDialog(R.string.dialog_button_done);
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		assertEquals("Tên tài khoản đã có người sử dụng.",
				String.valueOf(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
		// After the refusal the register scene's k() is still true, so the player can fix the
		// form.
		assertTrue(scenes.registerScene.k());

		tap(button(scenes.registerScene, activity.getString(R.string.lbl_Back)));
		waitUntil(() -> scenes.loginPanel.k());
	}
}
