/*
 * On a tap of a friend row, creates a ProgressTask with the loading title and message strings and
 * a LoadingCallback, then executes it. The callback posts InviteResultRunnable, which passes title
 * and code to the ResultListener and cancels this same dialog.
 */
package com.nordedex.gamehdnew.xd.widgets;

import android.content.Context;
import android.view.View;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.task.ProgressTask;

final class ShowLoadingClickListener implements View.OnClickListener
{
	final FriendItem owner;
	private final Context context;
	private final com.nordedex.gamehdnew.xd.listener.GameHost host;
	private final com.nordedex.gamehdnew.xd.listener.ResultListener listener;
	private final String title;
	private final String code;
	
	/**
	 * title and code receive the FriendItem's level and point.
	 */
	ShowLoadingClickListener(FriendItem owner, Context context, com.nordedex.gamehdnew.xd.listener.GameHost host, com.nordedex.gamehdnew.xd.listener.ResultListener listener, String title, String code)
	{
		this.owner = owner;
		this.context = context;
		this.host = host;
		this.listener = listener;
		this.title = title;
		this.code = code;
	}
	
	@Override
	public final void onClick(View view)
	{
		// A new task is made on every click, and that same instance goes into the callback, so the
		// result step cancels the dialog it belongs to.
		ProgressTask dialog = new ProgressTask(this.context);
		dialog.setup(
			new LoadingCallback(this,this.host,this.listener,this.title,this.code,dialog), 
			this.host.getStringResource(R.string.loading_title),
			this.host.getStringResource(R.string.loading_loading), true);
		dialog.execute("");
	}
}
