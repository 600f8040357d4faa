/*
 * Handles the confirm button: it dismisses the dialog unless a confirm validator is set and
 * returns true for the input field's current text.
 */
package com.nordedex.gamehdnew.xd.dialog;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
	final DialogView dialogView;

	ConfirmClickListener(DialogView dialogView) {
		this.dialogView = dialogView;
	}

	@Override
	public final void onClick(View v) {
		// A validator returning true keeps the dialog open
		if (dialogView.confirmValidator != null
				&& dialogView.confirmValidator
						.matches(dialogView.inputField.getText().toString())) {
			return;
		}
		dialogView.dialog.dismiss();
	}
}
