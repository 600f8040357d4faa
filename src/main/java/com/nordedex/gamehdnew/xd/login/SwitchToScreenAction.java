/*
 * Action whose run asks the owning RoomSelectScene to open room type Tier.ONE, with 0 as the
 * second argument.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;
import com.nordedex.gamehdnew.xd.assets.Tier;

final class SwitchToScreenAction implements Action
{
    final RoomSelectScene owner;
    
    SwitchToScreenAction(final RoomSelectScene scene) {
        this.owner = scene;
    }
    
    @Override
    public final void run() {
        this.owner.openRoomType(Tier.ONE, 0);
    }
}
