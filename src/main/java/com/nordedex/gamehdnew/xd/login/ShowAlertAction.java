/*
 * Posts a ShowAlertRunnable to the UI thread of the parent RoomSelectScene's activity; the
 * action's own host is passed on for the runnable's OK handler.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;
import com.nordedex.gamehdnew.xd.listener.GameHost;

final class ShowAlertAction implements Action
{
    final RoomSelectScene parent;
    private final GameHost context;
    
    ShowAlertAction(final RoomSelectScene parent, final GameHost host) {
        this.parent = parent;
        this.context = host;
    }
    
    @Override
    public final void run() {
        this.parent.context.getActivity().runOnUiThread(new ShowAlertRunnable(this, this.context));
    }
}
