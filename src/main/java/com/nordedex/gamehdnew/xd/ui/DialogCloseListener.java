package com.nordedex.gamehdnew.xd.ui;

import com.nordedex.gamehdnew.xd.listener.Action;
import com.nordedex.gamehdnew.xd.listener.Availability;

final class DialogCloseListener implements Action {
	final Dialog2 dialog;
	
	DialogCloseListener(Dialog2 dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void run() {
		((Availability) dialog).isAvailable();
	}
}
