/*
 * Release handler for the login button; it forwards to LoginPanel.submitLogin with the host it was
 * built with, and submitLogin checks lengths before any login call is made.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;
import com.nordedex.gamehdnew.xd.listener.GameHost;

final class LoginClickListener
        implements Action
{
    final LoginPanel panel;
    private final GameHost gameContext;

    LoginClickListener(LoginPanel loginPanel, GameHost gameHost)
    {
        this.panel = loginPanel;
        this.gameContext = gameHost;
    }

    @Override
    public final void run()
    {
        this.panel.submitLogin(this.gameContext);
    }
}
