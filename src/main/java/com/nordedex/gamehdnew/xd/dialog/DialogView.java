/*
 * Builds a scaled dialog body with absolute positions inside a FrameLayout. The constructor
 * creates a background box with a title, a one-pixel divider, an input field and two buttons, but
 * adds only the title and the divider. bind then stores the dialog and the validators, sets the
 * texts and adds the buttons, plus the input field when the message is non-empty. The click
 * listeners read dialog, inputField and the validators back from this view, so bind must run
 * before any button is clicked.
 */
package com.nordedex.gamehdnew.xd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.listener.StringFilter;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

import com.input.text.keys.AlphaKeyListener;
import com.input.text.keys.NumericKeyListener;

public final class DialogView extends FrameLayout {
	/**
	 * Set by bind; the click listeners dismiss it, so it is null until then.
	 */
	Dialog dialog;
	private RelativeLayout root;
	private RelativeLayout.LayoutParams rootParams;
	private TextView titleView;
	private RelativeLayout.LayoutParams titleParams;
	private TextView dividerView;
	private RelativeLayout.LayoutParams dividerParams;
	EditText inputField;
	private RelativeLayout.LayoutParams inputParams;
	private Button confirmButton;
	private RelativeLayout.LayoutParams confirmParams;
	private Button cancelButton;
	private RelativeLayout.LayoutParams cancelParams;

	/**
	 * Package-visible so the click listeners can test the input text; a null validator means the
	 * button always dismisses.
	 */
	StringFilter confirmValidator;
	StringFilter cancelValidator;

	public DialogView(Context context, InputMode inputMode) {
		super(context);

		// ----> local variables @ ------------------

		final Typeface typeface = Typeface.createFromAsset(
				context.getAssets(), "font/arial.ttf");
		// Each size is a design unit times GameGlobals.scaleX or scaleY, truncated to an int: with
		// scaleX 1.5 the box is 690 wide.
		final int boxWidth = (int) (GameGlobals.scaleX * 460);
		final int boxHeight = (int) (GameGlobals.scaleY * 163);
		final int titleHeight = (int) (GameGlobals.scaleY * 30);
		final int inputWidth = (int) (GameGlobals.scaleX * 323);
		final int inputHeight = (int) (GameGlobals.scaleY * 52);
		final int btnw = (int) (GameGlobals.scaleX * 160);
		final int btnh = (int) (GameGlobals.scaleY * 53);

		// ----> root box @ ------------------

		root = new RelativeLayout(context);
		root.setBackgroundResource(R.drawable.boxchung);
		rootParams = new RelativeLayout.LayoutParams(boxWidth, boxHeight);
		addView(root, rootParams);

		// ----> Title @ ------------------

		titleView = new TextView(context);
		titleView.setTypeface(typeface);
		titleView.setTextSize(18);
		titleParams = new RelativeLayout.LayoutParams(boxWidth, titleHeight);
		titleView.setGravity(Gravity.CENTER);
		root.addView(titleView, titleParams);

		// ----> Line @ ------------------

		final int dividerWidth = (int) (boxWidth - 50 * GameGlobals.scaleX);
		final int dividerTopMargin = (int) (titleHeight + 5 * GameGlobals.scaleY);
		final int dividerLeftMargin = (int) (25 * GameGlobals.scaleX);
		dividerView = new TextView(context);
		dividerView.setBackgroundColor(Color.RED);
		// The height stays 1 pixel at every scale.
		dividerParams = new RelativeLayout.LayoutParams(dividerWidth, 1);
		dividerParams.topMargin = dividerTopMargin;
		dividerParams.leftMargin = dividerLeftMargin;
		root.addView(dividerView, dividerParams);

		// ----> Input @ ------------------
		int inputTopMargin = (int) (42 * GameGlobals.scaleY);
		int inputLeftMargin = (int) (69 * GameGlobals.scaleX);
		inputField = new EditText(context);
		inputField.setSingleLine();
		inputField.setPadding(5, 0, 5, 0);
		inputField.setBackgroundResource(R.drawable.boxtext);
		inputField.setTypeface(typeface);
		// The input field is not added here; bind adds it with these params only when the message
		// is non-empty.
		inputParams = new RelativeLayout.LayoutParams(inputWidth, inputHeight);
		inputParams.topMargin = inputTopMargin;
		inputParams.leftMargin = inputLeftMargin;
		// NONE, like any other mode, keeps the EditText's default key listener; InputMode inherits
		// Object.equals, so this compares identity.
		if (inputMode.equals(InputMode.NUMERIC)) {
			this.inputField.setKeyListener(new NumericKeyListener());
		} else if (inputMode.equals(InputMode.ALPHA)) {
			this.inputField.setKeyListener(new AlphaKeyListener());
		}

		// ----> Button @ ------------------

		confirmButton = new Button(context);
		confirmButton.setTypeface(typeface);
		// The button margins stay at zero here and are set in bind.
		confirmParams = new RelativeLayout.LayoutParams(btnw, btnh);
		confirmButton.setBackgroundResource(R.drawable.button_dialog_selector);
		cancelButton = new Button(context);
		cancelButton.setTypeface(typeface);
		cancelParams = new RelativeLayout.LayoutParams(btnw, btnh);
		cancelButton.setBackgroundResource(R.drawable.button_dialog_selector);

		// ----> Click listeners @ ------------------

		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		cancelButton.setOnClickListener(new CancelClickListener(this));
	}

	/**
	 * Call this once per view: a second call adds children that already have a parent, and Android
	 * rejects that. A null message throws at message.equals.
	 */
	public final DialogView bind(String title, String message,
			String confirm, String cancel, StringFilter confirmValidator,
			StringFilter cancelValidator, Dialog dialog) {

		// ----> Data binding @ ------------------
		this.dialog = dialog;
		titleView.setText(title);
		inputField.setHint(message);
		confirmButton.setText(confirm);
		cancelButton.setText(cancel);

		this.confirmValidator = confirmValidator;
		this.cancelValidator = cancelValidator;

		// ----> render @ ------------------
		// The input field is shown only when a hint is given; the buttons move up otherwise
		if (!message.equals("")) {
			this.root.addView(this.inputField, this.inputParams);
			// The input field starts at 42 and is 52 high, so it ends at 94 and buttons at 100 sit
			// below it. The buttons are 53 high and end at 153, inside the 163-high box. Confirm
			// spans 42 to 202 and cancel spans 258 to 418 of the 460-unit width.
			final int btnTopMargin = (int) (100.0f * GameGlobals.scaleY);
			final int confirmLeftMargin = (int) (42 * GameGlobals.scaleX);
			final int cancelLeftMargin = (int) (258 * GameGlobals.scaleX);
			this.confirmParams.topMargin = btnTopMargin;
			this.cancelParams.topMargin = btnTopMargin;
			this.confirmParams.leftMargin = confirmLeftMargin;
			this.cancelParams.leftMargin = cancelLeftMargin;
			this.root.addView(this.confirmButton, this.confirmParams);
			this.root.addView(this.cancelButton, this.cancelParams);
		}else{
			// Without the field the buttons move up to 65 and end at 118.
			final int btnTopMargin = (int) (65.0f * GameGlobals.scaleY);
			final int confirmLeftMargin = (int) (42 * GameGlobals.scaleX);
			final int cancelLeftMargin = (int) (258 * GameGlobals.scaleX);
			this.confirmParams.topMargin = btnTopMargin;
			this.cancelParams.topMargin = btnTopMargin;
			this.confirmParams.leftMargin = confirmLeftMargin;
			this.cancelParams.leftMargin = cancelLeftMargin;
			this.root.addView(this.confirmButton, this.confirmParams);
			this.root.addView(this.cancelButton, this.cancelParams);
		}
		return this;
	}
}
