/*
 * Shows the notice_inProgress message at level 0, the level RegisterScene uses for its success
 * notice, while its validation errors use 1.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.listener.Action;

final class ShowInProgressAction implements Action
{
    final RoomSelectScene owner;
    
    ShowInProgressAction(final RoomSelectScene scene) {
        this.owner = scene;
    }
    
    @Override
    public final void run() {
        this.owner.context.showMessage(this.owner.context.getStringResource(R.string.notice_inProgress), 0);
    }
}
