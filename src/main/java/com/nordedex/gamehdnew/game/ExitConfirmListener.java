/*
 * Finishes the activity it was built with on any click; the dialog and the button index are
 * ignored.
 */
package com.nordedex.gamehdnew.game;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
	final MainGameActivity activity;

	ExitConfirmListener( MainGameActivity instance ) {
		activity = instance;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
