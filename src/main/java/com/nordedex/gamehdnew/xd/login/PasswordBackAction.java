/*
 * Action that closes the ChangePasswordScreen it was built with; each run calls that screen's
 * close once.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

final class PasswordBackAction implements Action
{
    final ChangePasswordScreen delegate;
    
    PasswordBackAction(final ChangePasswordScreen delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final void run() {
        this.delegate.close();
    }
}
