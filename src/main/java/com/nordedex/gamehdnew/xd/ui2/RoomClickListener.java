package com.nordedex.gamehdnew.xd.ui2;

import android.view.View;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.task.ProgressTask;

/** Forward room click event to its surrounding room item */
final class RoomClickListener implements View.OnClickListener {

	final RoomItem room;
	private final GameHost session;

	RoomClickListener(RoomItem self, GameHost session) {

		room = self;	
		this.session = session;

	}

	@Override
	public final void onClick(final View arg0) {

		// Join room while showing a progress dialog

		ProgressTask tsk = new ProgressTask(room.getContext());			
		// JoinRoomTask reads roomId when it runs, not at click time, so a later update() changes
		// which room is loaded.
		tsk.setup(
				new JoinRoomTask(this,session), 
				room.getResources().getString(R.string.loading_title), 
				room.getResources().getString(R.string.loading_joinRoom), 
				false);

		tsk.execute("");

	}

}
