/*
 * Collects a title, a hint message, two button labels and two validators through chained setters.
 * show then builds a TrackedDialog that holds a DialogView bound to those values. A static slot
 * allows one open dialog at a time: show fills it, and TrackedDialog.dismiss empties it. The
 * strings default to empty, so leaving the message unset also leaves the input field out.
 */
package com.nordedex.gamehdnew.xd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.nordedex.gamehdnew.xd.listener.StringFilter;

public final class DialogBuilder {

	private String title = "";
	private String message = "";
	private String confirmText = "";
	private String cancelText = "";

	private StringFilter confirmValidator;
	private StringFilter cancelValidator;

	/**
	 * Shared by all builders, and cleared only by TrackedDialog.dismiss.
	 */
	static Dialog activeDialog;

	public final DialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public final DialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	public final DialogBuilder setButtons(String confirmText,
			StringFilter confirmValidator, String cancelText,
			StringFilter cancelValidator) {
		this.confirmText = confirmText;
		this.cancelText = cancelText;
		this.confirmValidator = confirmValidator;
		this.cancelValidator = cancelValidator;
		return this;
	}

	public final void show(Context context, boolean cancelable,
			InputMode inputMode) {

		// Only one dialog is shown at a time
		if (activeDialog != null) {
			// A call made while a dialog is open is dropped silently, and its settings are not
			// kept.
			return;
		}

		activeDialog = new TrackedDialog(this, context);
		// Window features must be requested before setContentView, so this step comes first.
		activeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activeDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		DialogView dialogView = new DialogView(context, inputMode);
		dialogView.bind(title, message, confirmText, cancelText,
				confirmValidator, cancelValidator, activeDialog);
		activeDialog.setContentView(dialogView);
		activeDialog.setCancelable(cancelable);
		activeDialog.show();
	}
}
