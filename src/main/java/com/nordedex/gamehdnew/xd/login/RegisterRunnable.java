package com.nordedex.gamehdnew.xd.login;

/** Runs the registration off the UI thread, with the four strings the phone prompt was given. */
final class RegisterRunnable implements Runnable {
    final PhoneInputCallback parent;

    RegisterRunnable(PhoneInputCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.task.owner.registerAccount(this.parent.firstArg, this.parent.secondArg,
                this.parent.thirdArg, this.parent.fourthArg);
    }
}
