package com.nordedex.gamehdnew.game.table;

import com.nordedex.gamehdnew.xd.util.GameGlobals;
import com.nordedex.gamehdnew.xd.listener.Action;

final class ToggleCallback implements Action {
    ToggleCallback(final GameScene parent) {
        this.owner = parent;
    }

    final GameScene owner;

    @Override
    public void run() {
        // Items are laid out for primaryGates on every press, even while the menu is shown and
        // nothing slides.
        this.owner.host.getSceneManager().getMainMenu().layoutItemsFor(GameGlobals.primaryGates);
        // K() picks the slide direction, and b(...) then stores the opposite flag. Nothing slides
        // while the menu is shown.
        if (this.owner.fadeButton.K() && !this.owner.host.getSceneManager().getMainMenu().isShown()) {
            this.owner.host.getSceneManager().getMainMenu().slide(false, true);
            this.owner.fadeButton.b(false);
        } else if (!this.owner.host.getSceneManager().getMainMenu().isShown()) {
            this.owner.host.getSceneManager().getMainMenu().slide(true, false);
            this.owner.fadeButton.b(true);
        }
    }
}
