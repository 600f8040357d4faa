/*
 * Timer task scheduled one second after a confirmed transfer. It sends one SMS containing the
 * account name, the id text and the amount text, then clears transferInProgress so the confirm
 * button works again. It runs on the Timer's own thread, not the UI thread.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.service.ServerDataHelper;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

import java.util.TimerTask;

final class TransferResetTask extends TimerTask {
    final TransferConfirmListener listener;

    TransferResetTask(TransferConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The transfer request is sent as an SMS command
        ServerDataHelper.sendSms(
                this.listener.panel.context.getActivity(),
                "0000",
                "IMD XOCDIA_CX "
                        + GameGlobals.connection.getAccount().getName()
                        + " "
                        + this.listener.panel.idField.getText()
                        + " "
                        + this.listener.panel.amountField.getText());

        // The flag is cleared only after sendSms returns, so a further valid confirm cannot
        // schedule another send while this one is running.
        this.listener.panel.transferInProgress = false;
    }
}
