/*
 * Password-change form made of three masked Android EditText fields added to a caller-given
 * RelativeLayout, plus a divider and OK and Back ButtonSprites attached to this engine rectangle.
 * OK runs submitPasswordChange through SubmitPasswordAction, and Back uses PasswordBackAction.
 * submitPasswordChange validates the input, sends a change_pass request over
 * GameGlobals.connection with both passwords passed through Md5.md5, and then calls close to
 * return to the own-profile screen. The fields live in the Android view tree rather than in the
 * engine scene, so a_ must clear and show them on true and hide them on false.
 */
package com.nordedex.gamehdnew.xd.login;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.app.core.graphics.ColoredRectangle;
import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.ui2.ButtonSprite;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.util.GameGlobals;
import com.nordedex.gamehdnew.xd.util.Md5;
import com.app.net.Message;
import com.app.net.common.ProtocolException;

import org.andengine.opengl.a.a_2;

public final class ChangePasswordScreen extends ColoredRectangle {
	private GameHost host;
	
	private org.andengine.c.e.c panel;
	private EditText currentPasswordInput, newPasswordInput, confirmPasswordInput;
	private RelativeLayout.LayoutParams currentPasswordParams, newPasswordParams, confirmPasswordParams;
	private org.andengine.c.d.d divider;
	private ButtonSprite okButton, backButton;
	
	public ChangePasswordScreen(GameHost host, Activity activity, RelativeLayout parent, org.andengine.opengl.c.c.b panelTexture, org.andengine.opengl.c.c.c buttonTexture, a_2 font) {
		super(0, host.getEngine());
		this.host = host;
		
		panel = new org.andengine.c.e.c(0, 0, panelTexture, this.host.getEngine());
		panel.a((this.host.getSceneManager().getBanner().h() - panel.h()) / 2f, (this.host.getSceneManager().getBanner().g() - panel.g()) / 2f);
		this.a(panel);

		currentPasswordInput = new EditText(activity);
		currentPasswordInput.setBackgroundResource(R.drawable.edit_text_selector);
		currentPasswordInput.setHint(R.string.lbl_PassCu);
		// Sizes are design units scaled by GameGlobals.scaleX and scaleY. The three rows start at
		// tops 130, 183 and 236, which are 53 units apart, one more than the 52-unit field height.
		int width = (int) (GameGlobals.scaleX * 323);
		int height = (int) (52 * GameGlobals.scaleY);
		currentPasswordParams = new RelativeLayout.LayoutParams(width, height);
		// The left margin is (banner h() minus 323) / 2, then scaled. For example, h() 800 and
		// scaleX 1.5 give (800 - 323) / 2 * 1.5 = 357.75, which the cast turns into 357.
		width = (int) ((host.getSceneManager().getBanner().h() - 323) / 2f * GameGlobals.scaleX);
		height = (int) (130 * GameGlobals.scaleY);
		currentPasswordParams.leftMargin = width;
		currentPasswordParams.topMargin = height;
		currentPasswordInput.setPadding(5, 0, 5, 0);
		parent.addView(currentPasswordInput, currentPasswordParams);

		newPasswordInput = new EditText(activity);
		newPasswordInput.setBackgroundResource(R.drawable.edit_text_selector);
		newPasswordInput.setHint(R.string.lbl_PassNew);
		width = (int) (GameGlobals.scaleX * 323);
		height = (int) (52 * GameGlobals.scaleY);
		newPasswordParams = new RelativeLayout.LayoutParams(width, height);
		width = (int) ((host.getSceneManager().getBanner().h() - 323) / 2f * GameGlobals.scaleX);
		height = (int) (183 * GameGlobals.scaleY);
		newPasswordParams.leftMargin = width;
		newPasswordParams.topMargin = height;
		newPasswordInput.setPadding(5, 0, 5, 0);
		parent.addView(newPasswordInput, newPasswordParams);

		confirmPasswordInput = new EditText(activity);
		confirmPasswordInput.setBackgroundResource(R.drawable.edit_text_selector);
		confirmPasswordInput.setHint(R.string.lbl_Re_Pass);
		width = (int) (GameGlobals.scaleX * 323);
		height = (int) (52 * GameGlobals.scaleY);
		confirmPasswordParams = new RelativeLayout.LayoutParams(width, height);
		width = (int) ((host.getSceneManager().getBanner().h() - 323) / 2f * GameGlobals.scaleX);
		height = (int) (236 * GameGlobals.scaleY);
		confirmPasswordParams.leftMargin = width;
		confirmPasswordParams.topMargin = height;
		confirmPasswordInput.setPadding(5, 0, 5, 0);
		parent.addView(confirmPasswordInput, confirmPasswordParams);
		
		// One Typeface loaded from the app's font/arial.ttf asset is shared by all three fields.
		Typeface magen = Typeface.createFromAsset(activity.getAssets(), "font/arial.ttf");
		currentPasswordInput.setTypeface(magen);
		newPasswordInput.setTypeface(magen);
		confirmPasswordInput.setTypeface(magen);
		
		divider = new org.andengine.c.b.d(host.getSceneManager().getBanner().h() / 2f - 160, 310, 320, 2, host.getEngine());
		divider.b(org.andengine.e.d.a.d);
		this.a(divider);
		
		okButton = new ButtonSprite(0, 0, buttonTexture, host.getEngine(), true);
		// OK takes its coordinates from the divider's o() and p() + 10, and Back from OK's o() +
		// h() + 10 and p(), so both buttons follow the divider.
		okButton.a(divider.o(), divider.p() + 10);
		okButton.initLabel(font);
		okButton.setLabelText(host.getStringResource(R.string.lbl_OK));
		// Each button is also given to the main scene's a() as an org.andengine.c.c.e, the same
		// way Dialog2.registerTouchAreas handles its OK button.
		host.getMainScene().a((org.andengine.c.c.e) okButton);
		okButton.setReleaseListener(new SubmitPasswordAction(this));
		this.a(okButton);
		
		backButton = new ButtonSprite(0, 0, buttonTexture, host.getEngine(), true);
		backButton.a(okButton.o() + okButton.h() + 10, okButton.p());
		backButton.initLabel(font);
		backButton.setLabelText(host.getStringResource(R.string.lbl_Back));
		host.getMainScene().a((org.andengine.c.c.e) backButton);
		backButton.setReleaseListener(new PasswordBackAction(this));
		this.a(backButton);
	
		// Each field accepts at most 15 characters. Together with the 6-character minimum in
		// submitPasswordChange, an accepted password is 6 to 15 characters long.
		currentPasswordInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(15) });
		newPasswordInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(15) });
		confirmPasswordInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(15) });
		
		// text | password
		currentPasswordInput.setInputType(129);
		newPasswordInput.setInputType(129);
		confirmPasswordInput.setInputType(129);
	}
	
	/**
	 * Returns to the own-profile view through host.getListener(). It runs after every submit that
	 * passes validation, whether or not the request succeeded.
	 */
	public final void close() {
		host.getListener().showOwnProfile();
	}
	
	@Override
	public final void a_(boolean active) {
		super.a_(active);
		if (active) {
			currentPasswordInput.setText("");
			newPasswordInput.setText("");
			confirmPasswordInput.setText("");
			newPasswordInput.setVisibility(View.VISIBLE);
			currentPasswordInput.setVisibility(View.VISIBLE);
			confirmPasswordInput.setVisibility(View.VISIBLE);
		}
		else {
			newPasswordInput.setVisibility(View.GONE);
			currentPasswordInput.setVisibility(View.GONE);
			confirmPasswordInput.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Old and new passwords each need at least 6 characters, and new must equal confirm. Errors
	 * are collected into one string. For example, old "abc" with new "secret1" and confirm
	 * "secret2" produces both messages joined by a newline. The request is sent only when the
	 * error string is empty; otherwise the form stays open and shows the errors.
	 */
	public final void submitPasswordChange() {
		String oldPassword = currentPasswordInput.getText().toString();
		String newPassword = newPasswordInput.getText().toString();
		String confirmPassword = confirmPasswordInput.getText().toString();

		String error = "";
		if (oldPassword.length() < 6 || newPassword.length() < 6) {
			error += host.getStringResource(R.string.lbl_ErrorPass) + "\n";
		}
		if (!newPassword.equals(confirmPassword)) {
			error += host.getStringResource(R.string.lbl_ErrorRePass);
		}
		if (error.equals("")) {
			try {
				// A null or disconnected connection throws ProtocolException, which the catch
				// below reports through host.onException like any failure from the send.
				if (GameGlobals.connection == null || !GameGlobals.connection.isConnected()) {
					throw new ProtocolException("IMDE_LOSTCONNECT");
				}
				Message request = new Message();
				// The request id is the current time in milliseconds, as a string.
				request.setId(String.valueOf(System.currentTimeMillis()));
				request.put("old_password", Md5.md5(oldPassword));
				request.put("new_password", Md5.md5(newPassword));
				GameGlobals.connection.request("change_pass", "change_pass", request);
				host.showMessage(host.getStringResource(R.string.success_ChangePass), 1);
			} catch (Exception ex) {
				host.onException(ex);
			}
			// close runs on both the success path and the exception path.
			this.close();
		}
		else {
			host.showMessage(error, 1);
		}
	}
}
