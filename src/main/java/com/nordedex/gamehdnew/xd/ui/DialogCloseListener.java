/*
 * Connects the dialog's OK-button release to that dialog's isAvailable() method.
 */
package com.nordedex.gamehdnew.xd.ui;

import com.nordedex.gamehdnew.xd.listener.Action;

final class DialogCloseListener implements Action {
	final Dialog2 dialog;
	
	DialogCloseListener(Dialog2 dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void run() {
		dialog.isAvailable();
	}
}
