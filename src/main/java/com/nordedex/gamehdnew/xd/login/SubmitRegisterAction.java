/*
 * Release listener for RegisterScene's OK button; run calls submit, which checks the input and
 * then registers or asks for a phone number.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

final class SubmitRegisterAction implements Action
{
    final RegisterScene scene;
    
    SubmitRegisterAction(final RegisterScene scene) {
        this.scene = scene;
    }
    
    @Override
    public final void run() {
        this.scene.submit();
    }
}
