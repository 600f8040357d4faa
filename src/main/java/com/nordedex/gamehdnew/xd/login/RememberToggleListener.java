/*
 * Click handler bound to LoginPanel's remember toggle, whose state submitLogin reads later.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

final class RememberToggleListener
        implements Action
{
    final LoginPanel panel;

    RememberToggleListener(LoginPanel loginPanel)
    {
        this.panel = loginPanel;
    }

    // flips the remember-me toggle between its two states
    @Override
    public final void run()
    {
        // Only a value of 0 becomes 1; any other value, including an unexpected one, becomes 0.
        if (this.panel.rememberToggle.P() == 0)
            this.panel.rememberToggle.a(1);
        else
            this.panel.rememberToggle.a(0);
    }
}
