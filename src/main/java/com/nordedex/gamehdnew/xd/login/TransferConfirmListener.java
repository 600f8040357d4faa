/*
 * Handles the transfer button. When both fields are filled, it checks the amount against the
 * account's coins. It then marks a transfer as running, shows a notice and schedules
 * TransferResetTask one second later to send the request and clear the flag. While
 * TransferPanel.transferInProgress is set, further valid presses do nothing.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.listener.Action;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

import java.util.Timer;

final class TransferConfirmListener implements Action {
    final TransferPanel panel;

    TransferConfirmListener(TransferPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        // If either field is empty, nothing happens and no message is shown.
        if (!String.valueOf(this.panel.idField.getText()).equals("")
                && !String.valueOf(this.panel.amountField.getText())
                .equals("")) {
            try {
                // Non-numeric text or a value outside the long range makes Long.valueOf throw,
                // which is passed to onException.
                long amount = Long.valueOf(
                        String.valueOf(this.panel.amountField.getText()))
                        .longValue();
                // Zero, negative amounts and amounts above the current coin balance are rejected
                // with the wrongchuyexu message. For example, with 500 coins, 500 passes and 501
                // fails.
                if (amount <= 0
                        || amount > GameGlobals.connection.getAccount()
                                .getCoins()) {
                    this.panel.context.showMessage(this.panel.context
                            .getStringResource(R.string.wrongchuyexu), 4);
                } else if (!this.panel.transferInProgress) {
                    this.panel.transferInProgress = true;
                    this.panel.context
                            .showMessage(
                                    this.panel.context
                                            .getStringResource(R.string.alertchuyenxu),
                                    10);

                    Timer timer = new Timer();
                    timer.schedule(new TransferResetTask(this), 1000);
                    // The panel is backed out at once, but the field texts are only read when the
                    // timer fires one second later.
                    this.panel.context.onBackPressed();
                }
            } catch (Exception e) {
                this.panel.context.onException(e);
            }
        }
    }
}
