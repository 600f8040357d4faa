/*
 * Builds and shows the alert on the UI thread, taking the title and button labels from the
 * RoomSelectScene's context through parent.parent. The OK button goes to AlertConfirmHandler,
 * which returns to the start screen, and the "no" button has a null handler. The dialog is shown
 * with true and InputMode.NONE.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.dialog.DialogBuilder;
import com.nordedex.gamehdnew.xd.dialog.InputMode;
import com.nordedex.gamehdnew.xd.listener.GameHost;

final class ShowAlertRunnable implements Runnable
{
    final ShowAlertAction parent;
    private final GameHost context;
    
    ShowAlertRunnable(final ShowAlertAction parent, final GameHost host) {
        this.parent = parent;
        this.context = host;
    }
    
    @Override
    public final void run() {
        new DialogBuilder().setTitle(this.parent.parent.context.getStringResource(R.string.alert)).setButtons(this.parent.parent.context.getStringResource(R.string.lbl_OK), new AlertConfirmHandler(this, this.context), this.parent.parent.context.getStringResource(R.string.lbl_no), null).show(this.parent.parent.context.getActivity(), true, InputMode.NONE);
    }
}
