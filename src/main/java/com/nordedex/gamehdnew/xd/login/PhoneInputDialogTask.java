/*
 * Shows a numeric input dialog asking for a phone number, with a done button wired to
 * PhoneInputCallback and a cancel button that has no callback. The owning RegisterScene supplies
 * the strings and the activity, and the callback later writes the entered number back into that
 * same owner before registration starts.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.dialog.DialogBuilder;
import com.nordedex.gamehdnew.xd.dialog.InputMode;

final class PhoneInputDialogTask implements Runnable {
    final RegisterScene owner;
    /**
     * The four string arguments are never read by this task; they are only carried through to the
     * callback.
     */
    private final String firstArg;
    private final String secondArg;
    private final String thirdArg;
    private final String fourthArg;

    PhoneInputDialogTask(RegisterScene owner, String firstArg, String secondArg, String thirdArg, String fourthArg) {
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final void run() {
        final String str1 = this.owner.context
                .getStringResource(R.string.dialog_button_done);
        final String str2 = this.owner.context
                .getStringResource(R.string.dialog_button_cancel);

        new DialogBuilder()
                .setTitle(
                        owner.context
                                .getStringResource(R.string.dialog_insertPhone_title))
                .setMessage(
                        owner.context
                                .getStringResource(R.string.dialog_insertPhone_hint))
                .setButtons(str1,
                        new PhoneInputCallback(this, firstArg, secondArg,
                                thirdArg, fourthArg), str2, null)
                .show(owner.context.getActivity(), true, InputMode.NUMERIC);
    }
}
