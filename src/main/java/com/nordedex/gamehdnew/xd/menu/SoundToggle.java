/*
 * Two-state touch item used for GateScene's three switches; while scene.k() holds, each touch
 * consumes the event and code 0 flips the state read through P().
 */
package com.nordedex.gamehdnew.xd.menu;

import org.andengine.input.a.a_2;

final class SoundToggle extends org.andengine.c.e.a {
    final GateScene scene;

    SoundToggle(GateScene s, float pX, float pY, org.andengine.opengl.c.c.c adButton, org.andengine.opengl.d.e vbo) {
        super(pX, pY, adButton, vbo);
        scene = s;
    }

    @Override
    public boolean a(a_2 e, float touchX, float touchY) {
        if (scene.k()) {
            if (e.e() == 0) {
                // State 0 becomes 1 and any other state becomes 0.
                if (P() == 0) {
                    a(1);
                } else {
                    a(0);
                }
            }
            return true;
        } else {
            return false;
        }
    }
}
