/*
 * Builds a mail row showing the sender line, date and message text, plus a read-state icon and a
 * summary label placed at scaled offsets. A tap opens MessageClickListener's read/delete dialog.
 * messageId, sender and host are package-visible because the read and delete callbacks read them
 * through that listener.
 */
package com.nordedex.gamehdnew.xd.widgets;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

public final class MessageItem extends com.nordedex.gamehdnew.xd.ui.ItemView
{
	String sender;
	String messageId;
	com.nordedex.gamehdnew.xd.listener.GameHost host;
	private TextView thumbnail;
	private TextView contentView;
	private RelativeLayout.LayoutParams thumbnailParams;
	private RelativeLayout.LayoutParams contentParams;
	private String title2;
	
	public MessageItem(String messageId, com.nordedex.gamehdnew.xd.listener.MailListener purchaseListener, Context context, int width, int height, 
			String who, String title, String message, String date, String summary, String sender, String isRead, com.nordedex.gamehdnew.xd.listener.GameHost host)
	{
		// who fills the title, date the subtitle and message the detail.
		super(context, width, height, who, date,message,R.drawable.avatar1);
		this.sender = sender;
		this.messageId = messageId;
		this.host = host;
		this.title2 = who;
		int widthZoom = (int)(34 * GameGlobals.scaleX);
		int heightZoom = (int)(36 * GameGlobals.scaleY);
		// Not scaled: height 80 puts the icon's top at 40 whatever the scale.
		int top = (height)/2;
		int left = (int)(409*GameGlobals.scaleX);
		
       	this.thumbnailParams = new RelativeLayout.LayoutParams(widthZoom, heightZoom);
       	this.thumbnailParams.topMargin = top;
       	this.thumbnailParams.leftMargin = left;

		this.thumbnail = new TextView(context);
		// Only the exact string "1" picks thu2; any other value picks thu1, and a null isRead
		// throws here.
		if (isRead.equals("1"))
			this.thumbnail.setBackgroundResource(R.drawable.thu2);
		else
			this.thumbnail.setBackgroundResource(R.drawable.thu1);
		this.content.addView(this.thumbnail, thumbnailParams);
				
		int size = (int)(100*GameGlobals.scaleX);
		int left2 = (int)(401*GameGlobals.scaleX);
       	this.contentParams = new RelativeLayout.LayoutParams(size, heightZoom);
       	// Height 80 gives (80 - 20) / 4 = 15. The label starts at 401 * scaleX, which at scale 1
       	// is 8 units left of the icon at 409, and it is 100 wide, so the two overlap.
       	this.contentParams.topMargin = (height - 20)/4;
       	this.contentParams.leftMargin = left2;
		this.contentView = new TextView(context);
		this.contentView.setText(summary);
		this.content.addView(this.contentView, contentParams);
		
		// The listener gets who, title and message, which it passes on as title, name and code.
		this.setOnClickListener(new MessageClickListener(this,purchaseListener,who,title,message));
    }			

	
}
