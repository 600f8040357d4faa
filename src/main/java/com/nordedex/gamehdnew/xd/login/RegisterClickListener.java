/*
 * Release handler for the register button; it ignores the form's contents and asks the host's
 * listener to show registration.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;
import com.nordedex.gamehdnew.xd.listener.GameHost;

final class RegisterClickListener
        implements Action
{
    final LoginPanel panel;
    private final GameHost gameContext;

    RegisterClickListener(LoginPanel loginPanel, GameHost gameHost)
    {
        this.panel = loginPanel;
        this.gameContext = gameHost;
    }

    @Override
    public final void run()
    {
        this.gameContext.getListener().showRegister();
    }
}
