/*
 * Registration form that puts three Android EditText fields in a RelativeLayout over the game
 * view, next to engine-drawn gender checkboxes, a divider and OK and back buttons. submit checks
 * the input, fills in phone number, gender and device id, then either asks for a phone number
 * through PhoneInputDialogTask or calls registerAccount directly. registerAccount opens a socket,
 * sends one "register" request and, on success, passes the credentials to the listener's
 * showLogin. The a_ override keeps the native fields in step with the scene's visibility.
 */
package com.nordedex.gamehdnew.xd.login;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.util.DeviceInfo;
import com.nordedex.gamehdnew.xd.util.GameGlobals;
import com.nordedex.gamehdnew.xd.util.Md5;
import com.nordedex.gamehdnew.xd.util.ServerConnection;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.ui2.ButtonSprite;
import com.app.net.common.ProtocolException;
import com.app.net.Message;
import com.toolkit.ui.input.AccountKeyListener;
import com.app.core.graphics.ColoredRectangle;

import java.net.InetSocketAddress;
import java.net.Socket;

import org.andengine.c.f.a_2;

public final class RegisterScene extends ColoredRectangle
{
    /**
     * Empty means unknown; submit then reads it from DeviceInfo, and registerAccount clears it
     * after a success.
     */
    String phoneNumber;
    private EditText accountField;
    private RelativeLayout.LayoutParams accountParams;
    private EditText passwordField;
    private RelativeLayout.LayoutParams passwordParams;
    private EditText rePasswordField;
    private RelativeLayout.LayoutParams rePasswordParams;
    private a_2 maleButton;
    private a_2 femaleButton;
    /**
     * Used as a radio pair by SelectMaleListener and SelectFemaleListener; submit reads only
     * maleCheckbox, where state 1 means male.
     */
    ButtonSprite maleCheckbox;
    ButtonSprite femaleCheckbox;
    private org.andengine.c.d.d divider;
    private ButtonSprite okButton;
    private ButtonSprite backButton;
    GameHost context;
    
    public RegisterScene(final GameHost context, final Activity activity, final RelativeLayout relativeLayout, final org.andengine.opengl.a.a_2 textFont, final org.andengine.opengl.a.a_2 buttonFont, final org.andengine.opengl.c.c.c checkboxTexture, final org.andengine.opengl.c.c.c buttonTexture) {
        super(100.0f, context.getEngine());
        this.phoneNumber = "";
        this.context = context;
        this.accountField = new EditText(activity);
        this.accountField.setBackgroundResource(R.drawable.edit_text_selector);
        this.accountField.setHint(R.string.lbl_Account);
        this.accountField.setSingleLine();
        this.accountField.setKeyListener(new AccountKeyListener());
        // Native views are placed in screen pixels, so the 323 by 52 design size and the margins
        // are scaled by GameGlobals.scaleX and scaleY, while the engine sprites below use unscaled
        // scene coordinates.
        final int n = (int)(323.0f * GameGlobals.scaleX);
        final int n2 = (int)(52.0f * GameGlobals.scaleY);
        this.accountParams = new RelativeLayout.LayoutParams(n, n2);
        // Centres the field from the banner's h() as (h() - 25) / 2 before scaling; for example,
        // h() 825 gives 400.
        final int n3 = (int)((context.getSceneManager().getBanner().h() - 25.0f) / 2.0f * GameGlobals.scaleX);
        final int n4 = (int)(150.0f * GameGlobals.scaleY);
        this.accountParams.leftMargin = n3;
        this.accountParams.topMargin = n4;
        this.accountField.setPadding(5, 0, 5, 0);
        relativeLayout.addView(this.accountField, this.accountParams);
        this.passwordField = new EditText(activity);
        this.passwordField.setBackgroundResource(R.drawable.edit_text_selector);
        this.passwordField.setHint(R.string.lbl_Pass);
        this.passwordField.setSingleLine();
        // 129 is TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD, so the text is masked.
        this.passwordField.setInputType(129);
        final int n5 = (int)(323.0f * GameGlobals.scaleX);
        final int n6 = (int)(52.0f * GameGlobals.scaleY);
        this.passwordParams = new RelativeLayout.LayoutParams(n5, n6);
        final int n7 = (int)((context.getSceneManager().getBanner().h() - 25.0f) / 2.0f * GameGlobals.scaleX);
        // Fields stack 53 design units apart, with tops at 150, 203 and 256.
        final int n8 = (int)(203.0f * GameGlobals.scaleY);
        this.passwordParams.leftMargin = n7;
        this.passwordParams.topMargin = n8;
        this.passwordField.setPadding(5, 0, 5, 0);
        relativeLayout.addView(this.passwordField, this.passwordParams);
        this.rePasswordField = new EditText(activity);
        this.rePasswordField.setBackgroundResource(R.drawable.edit_text_selector);
        this.rePasswordField.setHint(R.string.lbl_Re_Pass);
        this.rePasswordField.setSingleLine();
        this.rePasswordField.setInputType(129);
        final int n9 = (int)(323.0f * GameGlobals.scaleX);
        final int n10 = (int)(52.0f * GameGlobals.scaleY);
        this.rePasswordParams = new RelativeLayout.LayoutParams(n9, n10);
        final int n11 = (int)((context.getSceneManager().getBanner().h() - 25.0f) / 2.0f * GameGlobals.scaleX);
        final int n12 = (int)(256.0f * GameGlobals.scaleY);
        this.rePasswordParams.leftMargin = n11;
        this.rePasswordParams.topMargin = n12;
        this.rePasswordField.setPadding(5, 0, 5, 0);
        relativeLayout.addView(this.rePasswordField, this.rePasswordParams);
        final Typeface fromAsset = Typeface.createFromAsset(activity.getAssets(), "font/arial.ttf");
        this.accountField.setTypeface(fromAsset);
        this.passwordField.setTypeface(fromAsset);
        this.rePasswordField.setTypeface(fromAsset);
        // Labels sit at y 318 and checkboxes at y 311, all placed from the banner's h(); the
        // female label is offset by twice the male label's h().
        this.maleButton = new a_2(textFont, context.getStringResource(R.string.lbl_Male), context.getEngine());
        this.maleButton.a((context.getSceneManager().getBanner().h() - 223.0f) / 2.0f, 318.0f);
        this.a(this.maleButton);
        this.femaleButton = new a_2(textFont, context.getStringResource(R.string.lbl_Female), context.getEngine());
        this.femaleButton.a((context.getSceneManager().getBanner().h() + this.maleButton.h() * 2.0f) / 2.0f, 318.0f);
        this.a(this.femaleButton);
        this.maleCheckbox = new ButtonSprite(0.0f, 0.0f, checkboxTexture, context.getEngine(), false);
        this.maleCheckbox.a((context.getSceneManager().getBanner().h() - 60.0f) / 2.0f, 311.0f);
        context.getMainScene().a((org.andengine.c.c.e) this.maleCheckbox);
        // State 1 preselects male, so a user who never taps a checkbox registers with gender "1".
        this.maleCheckbox.a(1);
        this.maleCheckbox.setReleaseListener(new SelectMaleListener(this));
        this.a(this.maleCheckbox);
        this.femaleCheckbox = new ButtonSprite(0.0f, 0.0f, checkboxTexture, context.getEngine(), false);
        this.femaleCheckbox.a(context.getSceneManager().getBanner().h() - 290.0f, 311.0f);
        context.getMainScene().a((org.andengine.c.c.e) this.femaleCheckbox);
        this.femaleCheckbox.setReleaseListener(new SelectFemaleListener(this));
        this.a(this.femaleCheckbox);
        // Only account and password are capped at 10 characters; a longer confirmation can
        // therefore never match and fails in submit.
        this.accountField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
        this.passwordField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
        // The divider is 323 by 2, placed 15 units below the male label's bottom (p() + g()); OK
        // sits 10 left of it and 5 below, and back sits right after OK.
        this.divider = new org.andengine.c.b.d(this.maleButton.o(), this.maleButton.p() + this.maleButton.g() + 15.0f, 323.0f, 2.0f, context.getEngine());
        this.divider.b(org.andengine.e.d.a.d);
        this.a(this.divider);
        this.okButton = new ButtonSprite(0.0f, 0.0f, buttonTexture, context.getEngine(), true);
        this.okButton.a(this.divider.o() - 10.0f, this.divider.p() + 5.0f);
        this.okButton.initLabel(buttonFont);
        this.okButton.setLabelColor(org.andengine.e.d.a.c);
        this.okButton.setLabelText(context.getStringResource(R.string.lbl_OK));
        context.getMainScene().a((org.andengine.c.c.e) this.okButton);
        this.okButton.setReleaseListener(new SubmitRegisterAction(this));
        this.a(this.okButton);
        this.backButton = new ButtonSprite(0.0f, 0.0f, buttonTexture, context.getEngine(), true);
        this.backButton.a(this.okButton.o() + this.okButton.h(), this.okButton.p());
        this.backButton.initLabel(buttonFont);
        this.backButton.setLabelColor(org.andengine.e.d.a.c);
        this.backButton.setLabelText(context.getStringResource(R.string.lbl_Back));
        context.getMainScene().a((org.andengine.c.c.e) this.backButton);
        this.backButton.setReleaseListener(new BackAction(this));
        this.a(this.backButton);
    }
    
    /**
     * Checks run in order: account under 4 characters, password under 6, then a confirmation
     * mismatch; each failure appends its message, and any failure shows all of them at level 1 and
     * sends nothing. For example, "ab", "12345" and "1234" report all three.
     */
    public final void submit() {
        String s = "";
        final String string = this.accountField.getText().toString();
        final String string2 = this.passwordField.getText().toString();
        final String string3 = this.rePasswordField.getText().toString();
        // DeviceInfo is read before validation, so the phone number is filled in and the device id
        // taken even when the form is rejected.
        final DeviceInfo deviceInfo = new DeviceInfo(this.context.getActivity());
        if (this.phoneNumber.equals("")) {
            this.phoneNumber = deviceInfo.getPhoneNumber();
        }
        final String deviceId2 = deviceInfo.getDeviceId();
        if (string.length() < 4) {
            s = new StringBuilder(String.valueOf(s)).append(this.context.getStringResource(R.string.lbl_ErrorAccount)).toString();
        }
        if (string2.length() < 6) {
            s = new StringBuilder(String.valueOf(s)).append("\n").append(this.context.getStringResource(R.string.lbl_ErrorPass)).toString();
        }
        if (!string3.equals(string2)) {
            s = new StringBuilder(String.valueOf(s)).append("\n").append(this.context.getStringResource(R.string.lbl_ErrorRePass)).toString();
        }
        if (s.equals("")) {
            String s2;
            if (this.maleCheckbox.P() == 1) {
                s2 = "1";
            }
            else {
                s2 = "0";
            }
            // If DeviceInfo gave no number either, the values collected so far go to
            // PhoneInputDialogTask on the UI thread; otherwise registration runs straight away.
            if (this.phoneNumber.equals("")) {
                this.context.getActivity().runOnUiThread(new PhoneInputDialogTask(this, string, string2, s2, deviceId2));
            }
            else {
                this.registerAccount(string, string2, s2, deviceId2);
            }
        }
        else {
            this.context.showMessage(s, 1);
        }
    }
    
    /**
     * Takes user name, plain password, gender code and device id in that order, and reads the
     * phone from the field; any exception, from connecting or from the request, goes to
     * context.onException and skips the success steps.
     */
    public final void registerAccount(final String s, final String s2, final String s3, final String s4) {
        try {
            final String phoneNumber = this.phoneNumber;
            ServerConnection connectToServer;
            try {
                final Socket socket = new Socket();
                // The server's "host:port" is a setting; the given address is its default.
                String[] server = GameGlobals.audio.getString("imd.xocdia.server.register", "203.0.113.10:5814").split(":");
                // The setting must be "host:port"; a missing or non-numeric port throws inside
                // this block and is reported as IMDE_ERRCONNECT, the same as a refused connect or
                // one that exceeds the 5000 ms timeout.
                socket.connect(new InetSocketAddress(server[0], Integer.parseInt(server[1])), 5000);
                // Linger on with 0 seconds makes close drop unsent data and reset the connection
                // at once.
                socket.setSoLinger(true, 0);
                connectToServer = new ServerConnection(socket);
                connectToServer.start();
            }
            catch (Exception ex) {
                throw new ProtocolException("IMDE_ERRCONNECT", "Can't connect to Server");
            }
            final Message message = new Message();
            message.setId(String.valueOf(System.currentTimeMillis()));
            // The message carries the Md5.md5 result, while the plain password is kept for
            // showLogin below.
            final String md5 = Md5.md5(s2);
            message.put("game_code", "1");
            message.put("user_name", s);
            message.put("passwords", md5);
            message.put("gender", s3);
            message.put("phone", phoneNumber);
            message.put("device_id", s4);
            message.put("user_version", "2.0.0");
            message.put("partner", "VNPAY");
            try {
                connectToServer.request("register", "register", message);
            }
            finally {
                connectToServer.close();
            }
            // Clearing phoneNumber makes the next registration read it again; the success notice
            // uses level 0.
            this.context.getListener().showLogin(s, s2);
            this.phoneNumber = "";
            this.context.showMessage(this.context.getStringResource(R.string.notice_registerSuccess), 0);
        }
        catch (Exception ex) {
            this.context.onException(ex);
        }
    }
    
    /**
     * The EditTexts are not engine entities, so showing the scene clears them and makes them
     * VISIBLE (0), and hiding it sets them GONE (8); without this they would stay over other
     * scenes.
     */
    @Override
    public final void a_(final boolean b) {
        super.a_(b);
        if (b) {
            this.accountField.setText("");
            this.passwordField.setText("");
            this.rePasswordField.setText("");
            this.accountField.setVisibility(0);
            this.passwordField.setVisibility(0);
            this.rePasswordField.setVisibility(0);
        }
        else {
            this.accountField.setVisibility(8);
            this.passwordField.setVisibility(8);
            this.rePasswordField.setVisibility(8);
        }
    }
    
    /**
     * Fires the back button as if it were pressed, so BackAction shows the start screen.
     */
    public final void clickBackButton() {
        this.backButton.triggerClick();
    }
}
