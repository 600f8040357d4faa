/*
 * Posted to the UI thread by InviteClickListener, it sets the owning BalanceItem's invite button
 * to GONE, so the button no longer shows or takes layout space.
 */
package com.nordedex.gamehdnew.xd.widgets;

import android.view.View;

final class HideInviteButtonRunnable implements Runnable 
{
	final InviteClickListener owner;
	
	HideInviteButtonRunnable(InviteClickListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void run()
	{
		this.owner.owner.inviteButton.setVisibility(View.GONE);
	}
}
