/*
 * Sends an invite_room request carrying the row's player name and room id over
 * GameGlobals.connection. It then disables the button and posts HideInviteButtonRunnable to remove
 * it. Any exception from these steps goes to the row's host.onException.
 */
package com.nordedex.gamehdnew.xd.widgets;

import android.view.View;

import com.app.net.Message;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

final class InviteClickListener implements View.OnClickListener
{
	final BalanceItem owner;
	private final String userName;
	private final String roomId;
	
	InviteClickListener(BalanceItem owner, String userName, String roomId)
	{
		this.owner = owner;
		this.userName = userName;
		this.roomId = roomId;
	}
	
	@Override
	public final void onClick(View view)
	{
		try 
		{
			String user = this.userName;
			String room = this.roomId;
			// When there is no connection or it is not connected, the click does nothing and the
			// button stays enabled, so the user can tap again.
			if (GameGlobals.connection != null && GameGlobals.connection.isConnected())
			{
				Message message = new Message();
				message.put("user_name", user);
				message.put("room_id", room);
				GameGlobals.connection.request("xxx", "invite_room", message);
				// The button is disabled and then hidden once the invite is sent, so each row
				// invites at most once.
				this.owner.inviteButton.setEnabled(false);
				// Visibility is changed through runOnUiThread so the hide happens on the UI
				// thread.
				this.owner.host.getActivity().runOnUiThread(new HideInviteButtonRunnable(this));
			}
		} 
		catch (Exception ex) 
		{
			this.owner.host.onException(ex);
		}
	}
}
