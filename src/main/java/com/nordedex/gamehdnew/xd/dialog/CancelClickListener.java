/*
 * Handles the cancel button: it dismisses the dialog unless a cancel validator is set and returns
 * true for the input field's current text.
 */
package com.nordedex.gamehdnew.xd.dialog;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final DialogView dialogView;

	CancelClickListener(DialogView dialogView) {
		this.dialogView = dialogView;
	}

	@Override
	public final void onClick(View v) {
		// A validator returning true keeps the dialog open
		if (dialogView.cancelValidator != null
				&& dialogView.cancelValidator
						.matches(dialogView.inputField.getText().toString())) {
			return;
		}
		dialogView.dialog.dismiss();
	}
}
