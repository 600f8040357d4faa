/*
 * On a tap of a message row, opens a dialog titled with lbl_luachon that offers two buttons.
 * lbl_xemthu runs ReadMessageCallback and lbl_xoathu runs DeleteMessageCallback. Both callbacks
 * get this listener as owner so they can reach the MessageItem's id, sender and host.
 */
package com.nordedex.gamehdnew.xd.widgets;

import android.view.View;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.dialog.InputMode;

final class MessageClickListener implements View.OnClickListener
{
	final MessageItem owner;
	private final com.nordedex.gamehdnew.xd.listener.MailListener listener;
	private final String title;
	private final String name;
	private final String code;
	
	/**
	 * title, name and code arrive from MessageItem as its who, title and message arguments, in
	 * that order.
	 */
	MessageClickListener(MessageItem owner, com.nordedex.gamehdnew.xd.listener.MailListener listener, String title, String name, String code)
	{
		this.owner = owner;
		this.listener = listener;
		this.title = title;
		this.name = name;
		this.code = code;
	}
	
	@Override
	public final void onClick(View view)
	{
		// The callbacks are built anew on every click, so each dialog holds its own pair.
		new com.nordedex.gamehdnew.xd.dialog.DialogBuilder().setTitle(owner.host.getStringResource(R.string.lbl_luachon)).setButtons(
		owner.host.getStringResource(R.string.lbl_xemthu), new ReadMessageCallback(this,this.listener,this.title,this.name,this.code), 
		owner.host.getStringResource(R.string.lbl_xoathu), new DeleteMessageCallback(this,this.listener)).
		show(owner.getContext(), false, InputMode.NONE);
	}
}
