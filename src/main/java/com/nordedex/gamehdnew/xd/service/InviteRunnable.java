/*
 * Shows an invite dialog whose OK button gets a JoinConfirmListener carrying the invite message
 * and whose no button gets a CancelListener. The host is reached through the handler's game field,
 * and show receives the activity, true and InputMode.NONE.
 */
package com.nordedex.gamehdnew.xd.service;

import com.app.net.Message;
import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.dialog.DialogBuilder;
import com.nordedex.gamehdnew.xd.dialog.InputMode;

final class InviteRunnable implements Runnable {
    private final Message message;
    final GameEventHandler handler;
    
    InviteRunnable(GameEventHandler outer, Message message) {
        this.handler = outer;
        this.message = message;
    }
    
    @Override
    public final void run() {
        (new DialogBuilder())
                .setTitle(handler.game.getStringResource(R.string.invite))
                .setButtons(handler.game.getStringResource(R.string.lbl_OK),
                        new JoinConfirmListener(this, message),
                        handler.game.getStringResource(R.string.lbl_no),
                        new CancelListener(this))
                .show(handler.game.getActivity(), true, InputMode.NONE);
    }
}
