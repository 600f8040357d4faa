/*
 * Handles the read choice from MessageClickListener's dialog. When connected, it reports the
 * message as read with a read_msg request carrying its id. It then opens the message through the
 * MailListener with the title, name, code, sender and id. Exceptions go to the MessageItem's
 * host.onException.
 */
package com.nordedex.gamehdnew.xd.widgets;

import com.app.net.Message;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

final class ReadMessageCallback implements com.nordedex.gamehdnew.xd.listener.StringFilter
{
	final MessageClickListener owner;
	private final com.nordedex.gamehdnew.xd.listener.MailListener listener;
	private final String title;
	private final String name;
	private final String code;
	
	ReadMessageCallback(MessageClickListener owner, com.nordedex.gamehdnew.xd.listener.MailListener listener, String title, String name, String code)
	{
		this.owner = owner;
		this.listener = listener;
		this.title = title;
		this.name = name;
		this.code = code;
	}
	
	@Override
	public final boolean matches(String content)
	{
		boolean result = false;
		
		try
		{
			String id = this.owner.owner.messageId;
			// Without a live connection the request is skipped but openMessage still runs, so the
			// message opens without being reported as read.
			if (GameGlobals.connection != null && GameGlobals.connection.isConnected())
			{
				Message message = new Message();
				message.put("message_id", id);
				GameGlobals.connection.request("xXx", "read_msg", message);
			}
			this.listener.openMessage(this.title, this.name, this.code, this.owner.owner.sender, this.owner.owner.messageId);
		} 
		catch (Exception ex)
		{
			this.owner.owner.host.onException(ex);
		}
		// Never changed, so matches returns false for every content string, and the string itself
		// is ignored.
		return result;
	}

}
