/*
 * Serves as the OK callback of the alert that ShowAlertRunnable builds; matches ignores the string
 * it gets, asks the host's listener for the start screen and then returns false every time.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.listener.StringFilter;

final class AlertConfirmHandler implements StringFilter
{
    final ShowAlertRunnable parent;
    private final GameHost context;
    
    AlertConfirmHandler(final ShowAlertRunnable parent, final GameHost host) {
        this.parent = parent;
        this.context = host;
    }
    
    @Override
    public final boolean matches(final String s) {
        this.context.getListener().showStartScreen();
        return false;
    }
}
