/*
 * Covers the profile panel opened by lobby tile 1 and the change-password screen reached from it.
 * openChangePassword logs alice in and opens both in turn, and fillPasswords types the old, new
 * and repeated password and taps OK. Each change-password test ends by logging in through
 * LoginService with the password that should now be valid, so a wrong outcome makes that login
 * throw.
 */
package com.nordedex.gamehdnew.game.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.service.LoginService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import org.robolectric.shadows.ShadowToast;

/** The own profile from the lobby's home tile, and the change of password from it. */
public class ProfileTest extends AppTest {

	@Test
	public void theProfileShowsTheAccountAndGoesBack() {
		server.addAccount("alice", "secret1", 5000);
		SceneManager scenes = login("alice", "secret1");
		clickTile(1);
		waitUntil(() -> scenes.userInfoPanel.k());
		List<String> shown = texts(scenes.userInfoPanel, new ArrayList<>());
		// The coins show with a dot as the thousands separator, 5000 as "5.000". If the check
		// fails, the message lists every text shown.
		assertTrue(shown.toString(), shown.containsAll(List.of("alice", activity.getString(R.string.lbl_Male), "5.000")));

		tap(backButton(scenes.userInfoPanel));
		waitUntil(() -> scenes.roomSelectScene.k());
		assertFalse(scenes.userInfoPanel.k());
	}

	@Test
	public void theNewPasswordWorksAtTheNextLogin() throws Exception {
		server.addAccount("alice", "secret1", 5000);
		SceneManager scenes = openChangePassword();
		fillPasswords("secret1", "secret2", "secret2");
		// Success shows the success_ChangePass toast and closes the screen; the new password then
		// works.
		waitUntil(() -> activity.getString(R.string.success_ChangePass).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(scenes.changePasswordScreen.k());
		LoginService.login("alice", "secret2").close();
	}

	@Test
	public void aWrongOldPasswordShowsTheServersError() throws Exception {
		server.addAccount("alice", "secret1", 5000);
		openChangePassword();
		fillPasswords("secret9", "secret2", "secret2");
		// The server's refusal appears as an alert and no toast is shown. The old password still
		// logs in afterwards.
		waitUntil(() -> alertShown("Mật khẩu cũ không đúng."));
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		LoginService.login("alice", "secret1").close();
	}

	@Test
	public void shortOrUnequalPasswordsSendNothing() throws Exception {
		server.addAccount("alice", "secret1", 5000);
		openChangePassword();
		// "abc" and the differing repeat give both errors in one toast, joined by a newline. They
		// are read straight after the tap with no wait.
		fillPasswords("secret1", "abc", "abd");
		assertEquals(activity.getString(R.string.lbl_ErrorPass) + "\n" + activity.getString(R.string.lbl_ErrorRePass),
				ShadowToast.getTextOfLatestToast());
		LoginService.login("alice", "secret1").close();
	}

	private SceneManager openChangePassword() {
		SceneManager scenes = login("alice", "secret1");
		clickTile(1);
		waitUntil(() -> scenes.userInfoPanel.k());
		tap(button(scenes.userInfoPanel, activity.getString(R.string.lbl_ChangePass)));
		waitUntil(() -> scenes.changePasswordScreen.k());
		return scenes;
	}

	private void fillPasswords(String old, String fresh, String repeat) {
		field(R.string.lbl_PassCu).setText(old);
		field(R.string.lbl_PassNew).setText(fresh);
		field(R.string.lbl_Re_Pass).setText(repeat);
		tap(button(activity.getSceneManager().changePasswordScreen, activity.getString(R.string.lbl_OK)));
	}
}
