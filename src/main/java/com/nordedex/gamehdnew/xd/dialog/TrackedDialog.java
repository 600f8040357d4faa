/*
 * A Dialog that empties DialogBuilder's static slot whenever it is dismissed, so the next show
 * call can open a new dialog.
 */
package com.nordedex.gamehdnew.xd.dialog;

import android.app.Dialog;
import android.content.Context;

final class TrackedDialog extends Dialog {

	final DialogBuilder owner;

	TrackedDialog(DialogBuilder owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public final void dismiss() {
		DialogBuilder.activeDialog = null;
		super.dismiss();
	}
}
