/*
 * Callback that ShowLoadingClickListener gives to a ProgressTask. isChecked posts an
 * InviteResultRunnable carrying the listener, title, code and the same dialog, and returns true.
 * It holds the dialog so the runnable can cancel the exact dialog it was set up with.
 */
package com.nordedex.gamehdnew.xd.widgets;

import com.app.core.Checkable;

final class LoadingCallback implements Checkable
{
	final ShowLoadingClickListener owner;
	private final com.nordedex.gamehdnew.xd.listener.GameHost host;
	private final com.nordedex.gamehdnew.xd.listener.ResultListener listener;
	private final String title;
	private final String code;
	private final com.nordedex.gamehdnew.xd.task.ProgressTask dialog;
	
	LoadingCallback(ShowLoadingClickListener owner, com.nordedex.gamehdnew.xd.listener.GameHost host, com.nordedex.gamehdnew.xd.listener.ResultListener listener, String title, String code, com.nordedex.gamehdnew.xd.task.ProgressTask dialog)
	{
		this.owner = owner;
		this.host = host;
		this.listener = listener;
		this.title = title;
		this.code = code;
		this.dialog = dialog;
	}
	
	@Override
	public final boolean isChecked()
	{
		// Always true; the outcome is reported only through the posted runnable, not through this
		// return value.
		boolean result = true;
		
		// Hands the result to the UI thread, since onResult and dismiss touch views.
		this.host.getActivity().runOnUiThread(new InviteResultRunnable(this, this.listener, this.title, this.code, this.dialog));
		
		return result;
	}
}
