/*
 * Release handler wired to okButtons[1] with index 1, so only its else branch runs there; index 0
 * repeats SoundConfirmAction's exit-or-resume choice without calling a_.
 */
package com.nordedex.gamehdnew.xd.menu;

import com.nordedex.gamehdnew.xd.listener.Action;

final class VoiceConfirmAction implements Action {
    final GateScene scene;
    private final int index;

    VoiceConfirmAction(GateScene s, int i) {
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
        } else {
            scene.a_(false);
        }
    }
}
