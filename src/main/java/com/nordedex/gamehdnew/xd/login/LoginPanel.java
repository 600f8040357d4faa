/*
 * Login form that mixes Android EditText views for account and password, added to the host layout,
 * with engine sprites for a remember toggle and its label, a divider, and login and register
 * buttons. The constructor builds and places everything in design units scaled by
 * GameGlobals.scaleX and scaleY. It then pre-fills both fields from saved preferences when a saved
 * account exists. Pressing login goes through LoginClickListener to submitLogin, which validates
 * lengths and passes the remember state to the host's listener. a_ keeps the native fields'
 * visibility in step with the panel.
 */
package com.nordedex.gamehdnew.xd.login;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.app.core.graphics.ColoredRectangle;
import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.ui2.ButtonSprite;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

import org.andengine.c.f.a_2;

public final class LoginPanel extends ColoredRectangle
{
	private EditText accountInput;
	private EditText passwordInput;
	private RelativeLayout.LayoutParams accountParams;
	private RelativeLayout.LayoutParams passwordParams;
	/**
	 * Package-visible because RememberToggleListener flips it; submitLogin treats P() == 1 as
	 * remember-me on.
	 */
	ButtonSprite rememberToggle;
	private a_2 ghiNhoLabel;
	private org.andengine.c.d.d divider;
	private ButtonSprite loginButton;
	private ButtonSprite registerButton;
	private GameHost gameContext;

	public LoginPanel(GameHost host, Activity activity, RelativeLayout layout, org.andengine.opengl.c.c.c toggleRegion, org.andengine.opengl.a.a_2 toggleFont, org.andengine.opengl.c.c.c buttonRegion, org.andengine.opengl.a.a_2 buttonFont)
	{
		super(100.0F, host.getEngine());
		this.gameContext = host;


		this.accountInput = new EditText(activity);

		this.accountInput.setBackgroundResource(R.drawable.edit_text_selector);
		this.accountInput.setHint(R.string.lbl_Account);
		this.accountInput.setSingleLine();
		int i = (int)(323.0F * GameGlobals.scaleX);
		int j = (int)(52.0F * GameGlobals.scaleY);
		this.accountParams = new RelativeLayout.LayoutParams(i, j);
		// Both fields share this left margin: the banner's h() minus 25 units, halved, then scaled
		// by scaleX.
		int k = (int)((host.getSceneManager().getBanner().h() - 25.0F) / 2.0F * GameGlobals.scaleX);
		// With scaleY 2 the account field sits at 330 px and the password field, at 228 units, at
		// 456 px, which is 126 px lower.
		int m = (int)(165.0F * GameGlobals.scaleY);
		this.accountInput.setPadding(5, 0, 5, 0);


		this.passwordInput = new EditText(activity);

		this.passwordInput.setBackgroundResource(R.drawable.edit_text_selector);
		this.passwordInput.setSingleLine();
		this.passwordInput.setInputType(129);
		this.passwordInput.setHint(R.string.lbl_Pass);
		int n = (int)(323.0F * GameGlobals.scaleX);
		int i1 = (int)(52.0F * GameGlobals.scaleY);
		this.passwordParams = new RelativeLayout.LayoutParams(n, i1);
		int i2 = (int)((host.getSceneManager().getBanner().h() - 25.0F) / 2.0F * GameGlobals.scaleX);
		int i3 = (int)(228.0F * GameGlobals.scaleY);
		this.passwordInput.setPadding(5, 0, 5, 0);

		// A single asset typeface is shared by both fields; a failure while loading it is not
		// caught by the try at the end of the constructor.
		Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font/arial.ttf");
		this.accountInput.setTypeface(typeface);
		this.passwordInput.setTypeface(typeface);
		this.rememberToggle = new ButtonSprite(0.0F, 0.0F, toggleRegion, host.getEngine(), false);
		this.rememberToggle.a((host.getSceneManager().getBanner().h() - 223.0F) / 2.0F, 291.0F);
		host.getMainScene().a(this.rememberToggle);
		this.rememberToggle.setClickListener(new RememberToggleListener(this));
		String labelText = host.getStringResource(R.string.lbl_GhiNho);
		this.ghiNhoLabel = new a_2(toggleFont, labelText, host.getEngine());
		// The label is placed from the toggle's h() and g() and the label's own g(), and is then
		// passed to the toggle's a.
		this.ghiNhoLabel.a(this.rememberToggle.h() + 10.0F, (this.rememberToggle.g() - this.ghiNhoLabel.g()) / 2.0F);
		this.rememberToggle.a(this.ghiNhoLabel);
		this.ghiNhoLabel.b(org.andengine.e.d.a.a);

		// The margins computed above are applied only here, just before both fields are added to
		// the layout.
		this.accountParams.leftMargin = k;
		this.accountParams.topMargin = m;

		this.passwordParams.leftMargin = i2;
		this.passwordParams.topMargin = i3;
		layout.addView(this.accountInput, this.accountParams);
		layout.addView(this.passwordInput, this.passwordParams);
		// The divider sits at the toggle's o(), 5 units below the toggle's p() plus g(); its
		// 323-unit size matches the fields' width.
		this.divider = new org.andengine.c.b.d(this.rememberToggle.o(), this.rememberToggle.p() + this.rememberToggle.g() + 5.0F, 323.0F, 2.0F, host.getEngine());
		this.divider.b(org.andengine.e.d.a.d);


		this.loginButton = new ButtonSprite(0.0F, 0.0F, buttonRegion, host.getEngine(), true);
		this.loginButton.a(this.divider.o() - 10.0F, this.divider.p() + 5.0F);
		this.loginButton.initLabel(buttonFont);
		this.loginButton.setLabelColor(org.andengine.e.d.a.c);
		this.loginButton.setLabelText(host.getStringResource(R.string.lbl_Login));
		host.getMainScene().a(this.loginButton);
		this.loginButton.setReleaseListener(new LoginClickListener(this, host));

		this.loginButton.setLabelColor(org.andengine.e.d.a.c);
		this.registerButton = new ButtonSprite(0.0F, 0.0F, buttonRegion, host.getEngine(), true);
		// The register button's position is taken from the login button's o(), h() and p(), so it
		// follows wherever the login button is placed.
		this.registerButton.a(this.loginButton.o() + this.loginButton.h(), this.loginButton.p());
		this.registerButton.initLabel(buttonFont);
		this.registerButton.setLabelColor(org.andengine.e.d.a.c);
		this.registerButton.setLabelText(host.getStringResource(R.string.lbl_Register));
		host.getMainScene().a(this.registerButton);
		this.registerButton.setReleaseListener(new RegisterClickListener(this, host));
		a(this.rememberToggle);
		a(this.divider);
		a(this.loginButton);
		a(this.registerButton);
		this.registerButton.setLabelColor(org.andengine.e.d.a.c);
		// Pre-fill from saved preferences: the toggle is set to 1 and both fields are filled only
		// when the stored account is non-empty. Any exception is printed and the panel is still
		// built.
		try
		{
			String savedAccount = GameGlobals.audio.getString("imd.xocdia.username", "");
			if (!savedAccount.equals(""))
			{
				String savedPassword = GameGlobals.audio.getString("imd.xocdia.pass", "");
				this.rememberToggle.a(1);

				fillCredentials(savedAccount, savedPassword);
			}
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}

	/**
	 * Shows a message and stops if the account is shorter than 4 characters or the password
	 * shorter than 6; "abcd" with "secret" passes, while "abc" fails with any password. The
	 * remember flag is true only when the toggle's P() is exactly 1.
	 */
	public final void submitLogin(GameHost host)
	{
		String account = this.accountInput.getText().toString();
		String password = this.passwordInput.getText().toString();
		if ((account.length() < 4) || (password.length() < 6))
			host.showMessage(host.getStringResource(R.string.incorrect_login), 1);
		else
		{
			boolean remember = this.rememberToggle.P() == 1;

			host.getListener().login(account, password, remember);
		}
	}

	public final void fillCredentials(String account, String password)
	{
		this.accountInput.setText(account);
		this.passwordInput.setText(password);
	}

	@Override
	public final void a_(boolean visible)
	{
		super.a_(visible);
		if (visible)
		{
			this.accountInput.setVisibility(0);
			this.passwordInput.setVisibility(0);
		}
		else
		{
			this.accountInput.setVisibility(8);
			this.passwordInput.setVisibility(8);
		}
	}
}
