package com.nordedex.gamehdnew.xd.login;

/** Runs the registration off the UI thread, with the four strings the phone prompt was given. */
final class RegisterRunnable implements Runnable {
    final PhoneInputCallback parent;
    private final String firstArg;
    private final String secondArg;
    private final String thirdArg;
    private final String fourthArg;

    RegisterRunnable(PhoneInputCallback parent, String firstArg, String secondArg, String thirdArg, String fourthArg) {
        this.parent = parent;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final void run() {
        this.parent.task.owner.registerAccount(firstArg, secondArg, thirdArg, fourthArg);
    }
}
