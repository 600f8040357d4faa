package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.game.Settings;
import com.nordedex.gamehdnew.xd.listener.Action;
import com.nordedex.gamehdnew.xd.assets.ItemImage;

final class HideOverlayAction implements Action
{
    final RoomSelectScene owner;
    
    HideOverlayAction(final RoomSelectScene scene) {
        this.owner = scene;
    }
    
    @Override
    public final void run() {
        final Settings settings = this.owner.context.getSettings();
        final ItemImage itemImage = ItemImage.XU_IMAGE;
        settings.setMusicEnabled(false);
    }
}
