/*
 * Handles the delete choice from MessageClickListener's dialog. It deletes the message whose id
 * the owning MessageItem holds via DeleteMessageHelper, then asks the MailListener to show the
 * list again. Any exception goes to the item's host.onException.
 */
package com.nordedex.gamehdnew.xd.widgets;

final class DeleteMessageCallback implements com.nordedex.gamehdnew.xd.listener.StringFilter
{
	final MessageClickListener owner;
	private final com.nordedex.gamehdnew.xd.listener.MailListener listener;
	
	DeleteMessageCallback(MessageClickListener owner, com.nordedex.gamehdnew.xd.listener.MailListener listener)
	{
		this.owner = owner;
		this.listener = listener;
	}
	
	@Override
	public final boolean matches(String content)
	{
		// Never changed, so matches returns false for every content string, and the string itself
		// is ignored.
		boolean result = false;
		
		try 
		{
			String id = this.owner.owner.messageId;
			// showList runs only if deleteMessage returns without throwing.
			com.nordedex.gamehdnew.xd.service.DeleteMessageHelper.deleteMessage(id);
			this.listener.showList();
		} 
		catch (Exception ex) 
		{
			this.owner.owner.host.onException(ex);
		}
		
		return result;
	}
}
