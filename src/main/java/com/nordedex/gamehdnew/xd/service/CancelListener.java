/*
 * StringFilter given with the no-label button of InviteRunnable's dialog; matches ignores its
 * input and always returns false.
 */
package com.nordedex.gamehdnew.xd.service;

import com.nordedex.gamehdnew.xd.listener.StringFilter;

final class CancelListener implements StringFilter {
    final InviteRunnable inviteTask;
    
    CancelListener(InviteRunnable outer) {
        this.inviteTask = outer;
    }
    
    @Override
    public final boolean matches(String value) {
        return false;
    }
}
