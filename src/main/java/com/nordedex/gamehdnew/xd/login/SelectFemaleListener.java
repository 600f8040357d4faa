/*
 * Female checkbox release: sets female to state 1 and male to 0 so only one is selected; submit
 * then sends gender "0".
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

final class SelectFemaleListener implements Action
{
    final RegisterScene scene;
    
    SelectFemaleListener(final RegisterScene scene) {
        this.scene = scene;
    }
    
    @Override
    public final void run() {
        this.scene.maleCheckbox.a(0);
        this.scene.femaleCheckbox.a(1);
    }
}
