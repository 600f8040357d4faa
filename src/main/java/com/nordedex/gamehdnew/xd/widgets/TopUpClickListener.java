/*
 * Sends a top-up SMS through ServerDataHelper.sendSms, using the activity, the last four
 * characters of the carrier text and the item's code.
 */
package com.nordedex.gamehdnew.xd.widgets;

import android.view.View;

final class TopUpClickListener implements View.OnClickListener
{
	final TopUpItem owner;
	private final String carrier;
	private final String code;
	
	TopUpClickListener(TopUpItem owner, String carrier, String code)
	{

		this.owner = owner;
		this.carrier = carrier;
		this.code = code;
	}
	
	/**
	 * A carrier of length 10 yields substring(6, 10). One shorter than 4 characters throws
	 * StringIndexOutOfBoundsException, which nothing here catches.
	 */
	@Override
	public final void onClick(View view)
	{
		// only the last four characters are sent
		com.nordedex.gamehdnew.xd.service.ServerDataHelper.sendSms(this.owner.host.getActivity(), this.carrier.substring(this.carrier.length() - 4, this.carrier.length()), this.code);
	}
}
