/*
 * When matched, runs a JoinRoomTask for the invite message inside a ProgressTask that shows the
 * loading title and join-room texts, starts it with an empty string argument, and returns false
 * whatever the input.
 */
package com.nordedex.gamehdnew.xd.service;

import com.app.net.Message;
import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.listener.StringFilter;
import com.nordedex.gamehdnew.xd.task.ProgressTask;

final class JoinConfirmListener implements StringFilter {
    final InviteRunnable inviteTask;
    private final Message message;
    
    JoinConfirmListener(InviteRunnable outer, Message message) {
        this.inviteTask = outer;
        this.message = message;
    }
    
    @Override
    public final boolean matches(String value) {
        ProgressTask progressTask = new ProgressTask(inviteTask.handler.game.getActivity());
        progressTask.setup(new JoinRoomTask(this, message), inviteTask.handler.game.getStringResource(R.string.loading_title), inviteTask.handler.game.getStringResource(R.string.loading_joinRoom), false);
        progressTask.execute("");
        return false;
    }
}
