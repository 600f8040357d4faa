/*
 * Builds a player row with labelled level and coin texts and a 32-unit badge button showing the
 * one-based rank at a scaled position near the right. The badge has no click listener.
 */
package com.nordedex.gamehdnew.xd.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

public final class LevelBadgeItem extends com.nordedex.gamehdnew.xd.ui.ItemView
{
	private Button badgeButton;
	private com.nordedex.gamehdnew.xd.listener.GameHost host;
	private RelativeLayout.LayoutParams badgeParams;
	
	public LevelBadgeItem(com.nordedex.gamehdnew.xd.listener.GameHost host, int width, int height, 
			String name, String level, String coin, int rank)
	{
		super(host.getActivity(), width, height, name, level, coin, R.drawable.avatar1);
		this.host = host;
		
		Context context = this.host.getActivity();
		// The base view first gets the raw name, level and coin. These two lines replace the
		// subtitle and detail with label-prefixed text.
		subtitleText.setText(this.host.getStringResource(R.string.lbl_Lever)+" : "+level);
		detailText.setText(this.host.getStringResource(R.string.lbl_Coin)+" : "+coin);
		float scaleX = com.nordedex.gamehdnew.xd.util.GameGlobals.scaleX;
		float scaleY = com.nordedex.gamehdnew.xd.util.GameGlobals.scaleY;
		Typeface font = Typeface.createFromAsset(context.getAssets(), "font/arial.ttf");		        
		
		int buttonWidth = (int) (32*GameGlobals.scaleX);
		int buttonHeight = (int) (32*GameGlobals.scaleY);
		// Height is halved with integer division before 32 is taken off, and the result is scaled
		// by scaleX. Height 100 at scaleX 1.5 gives (50 - 32) * 1.5 = 27.
		int top = (int) (((height/2)-32)*GameGlobals.scaleX);
		// buttonWidth is subtracted first and the difference is then scaled. At scale 1 it is 446
		// - 32 = 414; at scaleX 1.5 it is (446 - 48) * 1.5 = 597.
		int left = (int) ((446-buttonWidth)*GameGlobals.scaleX);
		
		//Configure dat cho button
	    this.badgeParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
	    this.badgeParams.topMargin = top;
        this.badgeParams.leftMargin = left;	   

        //Add button vao View
		this.badgeButton = new Button(context);
		this.badgeButton.setTypeface(font);
		this.badgeButton.setBackgroundResource(R.drawable.tt_thu);
		// rank is zero-based, so 0 shows "1".
		this.badgeButton.setText(String.valueOf(rank+1));
		this.badgeButton.setPadding(5, 1, 5, 0);
		
		this.content.addView(this.badgeButton, badgeParams);	
    }
	

}
