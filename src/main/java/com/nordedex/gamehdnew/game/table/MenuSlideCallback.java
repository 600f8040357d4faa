/*
 * Action held by a RoomController; it reaches the main menu through the room's host and scene
 * manager and slides it only when it is not shown.
 */
package com.nordedex.gamehdnew.game.table;

import com.nordedex.gamehdnew.xd.listener.Action;
import com.nordedex.gamehdnew.xd.login.MainMenuScene;

final class MenuSlideCallback implements Action {
    MenuSlideCallback(final RoomController parent) {
        this.scene = parent;
    }

    final RoomController scene;

    @Override
    public void run() {
        // Nothing happens while the menu is shown; otherwise isSlowAnimation() picks slide(true,
        // true) or slide(false, false).
        MainMenuScene mMainMenuScene = this.scene.gameHost.getSceneManager().getMainMenu();
        if (!mMainMenuScene.isShown()) {
            if (!mMainMenuScene.isSlowAnimation()) {
                mMainMenuScene.slide(true, true);
            } else {
                mMainMenuScene.slide(false, false);
            }
        }
    }
}
