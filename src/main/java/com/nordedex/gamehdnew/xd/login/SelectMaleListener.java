/*
 * Male checkbox release: sets male to state 1 and female to 0, the same as the constructor's
 * default; submit then sends gender "1".
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

final class SelectMaleListener implements Action
{
    final RegisterScene scene;
    
    SelectMaleListener(final RegisterScene scene) {
        this.scene = scene;
    }
    
    @Override
    public final void run() {
        this.scene.maleCheckbox.a(1);
        this.scene.femaleCheckbox.a(0);
    }
}
