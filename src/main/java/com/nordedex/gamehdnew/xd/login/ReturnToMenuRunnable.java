/*
 * MenuButtonAction posts this to the UI thread from its index-4 branch, only while the game is
 * paused; run opens the room controller's dialog.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.GameHost;

final class ReturnToMenuRunnable implements Runnable
{
    final MenuButtonAction parent;
    private final GameHost context;
    
    ReturnToMenuRunnable(final MenuButtonAction parent, final GameHost host) {
        this.parent = parent;
        this.context = host;
    }
    
    @Override
    public final void run() {
        this.context.getRoomController().showDialog();
    }
}
