/*
 * Release listener for RegisterScene's back button, also reached through clickBackButton; it
 * returns to the start screen through the scene's host listener.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

final class BackAction implements Action
{
    final RegisterScene scene;
    
    BackAction(final RegisterScene scene) {
        this.scene = scene;
    }
    
    @Override
    public final void run() {
        this.scene.context.getListener().showStartScreen();
    }
}
