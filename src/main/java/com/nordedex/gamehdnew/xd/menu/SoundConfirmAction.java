/*
 * Release handler for okButtons[0]: with index 0 it reads toggle 0, calling exitGame on state 0
 * and resumeGame otherwise; either index then calls a_(false) on the scene.
 */
package com.nordedex.gamehdnew.xd.menu;

import com.nordedex.gamehdnew.xd.listener.Action;

final class SoundConfirmAction implements Action {
    final GateScene scene;
    private final int index;

    SoundConfirmAction(GateScene s, int i) {
        scene = s;
        index = i;
    }

    @Override
    public void run() {
        if (index == 0) {
            if (scene.soundToggles[0].P() == 0) {
                scene.host.exitGame();
            } else {
                scene.host.resumeGame();
            }
            scene.a_(false);
        } else {
            scene.a_(false);
        }
    }
}
