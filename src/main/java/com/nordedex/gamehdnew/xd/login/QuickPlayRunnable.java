/*
 * Runnable that starts a room-joining attempt behind a progress task. It builds a ProgressTask on
 * the host's activity and sets it up with a QuickPlayTask and the loading_joinRoom text, then
 * executes it.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.task.ProgressTask;

final class QuickPlayRunnable implements Runnable
{
    final JoinRoomPostAction parent;
    private final GameHost context;
    
    QuickPlayRunnable(final JoinRoomPostAction parent, final GameHost host) {
        this.parent = parent;
        this.context = host;
    }
    
    @Override
    public final void run() {
        // The same ProgressTask is given to QuickPlayTask so that task can cancel it when its room
        // loop ends.
        final ProgressTask loadingDialog = new ProgressTask(this.context.getActivity());
        loadingDialog.setup(new QuickPlayTask(this, this.context, loadingDialog), "Loading", this.parent.owner.context.getStringResource(R.string.loading_joinRoom), true);
        loadingDialog.execute(new String[] { "" });
    }
}
