/*
 * Passes the work to the UI thread: run posts a new QuickPlayRunnable, built with this action and
 * the host, through the host activity's runOnUiThread.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;
import com.nordedex.gamehdnew.xd.listener.GameHost;

final class JoinRoomPostAction implements Action
{
    final RoomSelectScene owner;
    private final GameHost context;
    
    JoinRoomPostAction(final RoomSelectScene scene, final GameHost host) {
        this.owner = scene;
        this.context = host;
    }
    
    @Override
    public final void run() {
        this.context.getActivity().runOnUiThread(new QuickPlayRunnable(this, this.context));
    }
}
