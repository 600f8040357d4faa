/*
 * Posted by LoadingCallback to run on the UI thread, it delivers the stored title and code to the
 * ResultListener and then cancels the loading dialog.
 */
package com.nordedex.gamehdnew.xd.widgets;

final class InviteResultRunnable implements Runnable 
{
	final LoadingCallback owner;
	private final com.nordedex.gamehdnew.xd.listener.ResultListener listener;
	private final String title;
	private final String code;
	private final com.nordedex.gamehdnew.xd.task.ProgressTask dialog;
	
	InviteResultRunnable(LoadingCallback owner, com.nordedex.gamehdnew.xd.listener.ResultListener listener, String title, String code, com.nordedex.gamehdnew.xd.task.ProgressTask dialog)
	{
		this.owner = owner;
		this.listener = listener;
		this.title = title;
		this.code = code;
		this.dialog = dialog;
	}
	
	@Override
	public final void run()
	{
		// The result is handed over first, so the dialog is cancelled only after onResult returns;
		// an exception from onResult leaves the dialog open.
		this.listener.onResult(this.title, this.code);
		this.dialog.cancel();
	}
}
