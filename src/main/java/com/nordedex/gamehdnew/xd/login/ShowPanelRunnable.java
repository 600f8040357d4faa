/*
 * Runs on the UI thread after ShowPanelAction posts it, and shows the owning RoomSelectScene's
 * dialog with true and InputMode.NONE, the same arguments ShowAlertRunnable uses.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.dialog.InputMode;
import com.nordedex.gamehdnew.xd.listener.GameHost;

final class ShowPanelRunnable implements Runnable
{
    final ShowPanelAction parent;
    private final GameHost context;
    
    ShowPanelRunnable(final ShowPanelAction parent, final GameHost host) {
        this.parent = parent;
        this.context = host;
    }
    
    @Override
    public final void run() {
        this.parent.owner.dialog.show(this.context.getActivity(), true, InputMode.NONE);
    }
}
