package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.util.GameGlobals;
import com.nordedex.gamehdnew.xd.listener.Action;
import com.nordedex.gamehdnew.xd.assets.Tier;

final class TierBackAction implements Action {
    final RoomSelectScene owner;

    TierBackAction(final RoomSelectScene scene) {
        this.owner = scene;
    }

    @Override
    public final void run() {
        // With no room type set, nothing happens. From Tier.ONE, or when GameGlobals.connection
        // reports it is not connected, it opens Tier.ZERO; otherwise it opens Tier.ONE, in both
        // cases with 0.
        if (this.owner.roomType != null) {
            if (this.owner.roomType.equals(Tier.ONE)
                    || !GameGlobals.connection.isConnected()) {
                this.owner.openRoomType(Tier.ZERO, 0);
            }
            else {
                this.owner.openRoomType(Tier.ONE, 0);
            }
        }
    }
}
