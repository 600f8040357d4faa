package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.StringFilter;

/**
 * Checks the number typed into the phone prompt. An accepted number is stored on the owner scene
 * and registration starts with the four strings.
 */
final class PhoneInputCallback implements StringFilter {
    final PhoneInputDialogTask task;
    final String firstArg;
    final String secondArg;
    final String thirdArg;
    final String fourthArg;

    PhoneInputCallback(PhoneInputDialogTask task, String firstArg, String secondArg, String thirdArg, String fourthArg) {
        this.task = task;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final boolean matches(String input) {
        boolean valid=true;
        // Only input longer than 8 characters is accepted. Shorter input, including empty input,
        // only shows a message.
        if (input.length() > 8) {
        	valid=false;
            // The number is stored before registerAccount is called, so the registration sees it.
            // The dialog runs on the UI thread; the registration goes over the network, off it.
            this.task.owner.phoneNumber = input;
            new Thread(new RegisterRunnable(this)).start();
        } else {
        	valid=true;
            this.task.owner.context.showMessage("Sai", 1);
        }
        return valid;
    }
}
