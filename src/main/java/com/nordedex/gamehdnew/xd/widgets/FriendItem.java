/*
 * Builds a friend row and makes the whole row clickable. A click runs ShowLoadingClickListener,
 * which shows a loading dialog whose callback later hands level and point to the ResultListener as
 * its title and code. The title text is set to bold Arial from the app's assets.
 */
package com.nordedex.gamehdnew.xd.widgets;

import android.content.Context;
import android.graphics.Typeface;

import com.nordedex.gamehdnew.game.R;

public final class FriendItem extends com.nordedex.gamehdnew.xd.ui.ItemView
{
	public FriendItem(com.nordedex.gamehdnew.xd.listener.GameHost host, Context context, int width, int height, String level, String point, String name, com.nordedex.gamehdnew.xd.listener.ResultListener listener)
	{
		// Arguments go to the base view in the order level, name, point. The level therefore fills
		// the title slot and is the text the bold font applies to.
		super(context, width, height, level, name,point,R.drawable.avatar1);
        // show invite view handler
		this.setOnClickListener(new ShowLoadingClickListener(this,context,host,listener,level,point));
		
		Typeface font = Typeface.createFromAsset(context.getAssets(), "font/arial.ttf");		        
        this.titleText.setTypeface(font,Typeface.BOLD);	
    }
	
}
