/*
 * Builds a player row that shows a name, a level and a value, and adds an invite button at a
 * scaled position near the row's right edge. A click on the button goes to InviteClickListener
 * with the row's player name and room id. That listener sends the invite and posts
 * HideInviteButtonRunnable, which reaches back to this row's inviteButton. The fields host and
 * inviteButton are package-visible so those helpers can use them.
 */
package com.nordedex.gamehdnew.xd.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

public final class BalanceItem extends com.nordedex.gamehdnew.xd.ui.ItemView
{
	Button inviteButton;
	com.nordedex.gamehdnew.xd.listener.GameHost host;
	private RelativeLayout.LayoutParams buttonParams;
	
	public BalanceItem(com.nordedex.gamehdnew.xd.listener.GameHost host, Context context, int width, int height,  String name, String level, String xu,String roomId, int selectionMode)
	{
		// The base view gets the lbl_Name label plus ": name" as its title, "level: " plus level
		// as its subtitle, and xu as its detail. The mode branch below then relabels the detail.
		super(context, width, height, host.getStringResource(R.string.lbl_Name)+": "+name, "level: "+level, xu,R.drawable.avatar1);
		this.host = host;
		
		Typeface font = Typeface.createFromAsset(context.getAssets(), "font/arial.ttf");
		
		// Only mode 1 shows the coin label; every other value, 0 included, falls to the
		// lbl_ThangThua label.
		if (selectionMode==1){
			detailText.setText(this.host.getStringResource(R.string.lbl_Coin)+" : "+xu);
		}else{
			detailText.setText(this.host.getStringResource(R.string.lbl_ThangThua)+" : "+ xu);
		}
		
		// At scale 1 the button is 102 by 40; at scaleX 1.5 it is 153 wide.
		int buttonWidth = (int) (102*GameGlobals.scaleX);
		int buttonHeight = (int) (40*GameGlobals.scaleY);
		// height is already scaled; at scale 1 heights below 64 give a negative margin, and 100
		// gives 18.
		int top = (int) ((height/2)-32*GameGlobals.scaleY);
		// The button ends 470 units in; at scale 1 the margin is 368.
		int left = (int) (470*GameGlobals.scaleX) - buttonWidth;
		
		//Configure dat cho button
	    this.buttonParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
	    this.buttonParams.topMargin = top;
        this.buttonParams.leftMargin = left;	   

        //Add button vao View
		inviteButton = new Button(context);
		// The listener keeps name and roomId, which become the invite request's user_name and
		// room_id.
		inviteButton.setOnClickListener(new InviteClickListener(this, name, roomId));
		inviteButton.setTypeface(font);
		inviteButton.setBackgroundResource(R.drawable.boxtt);
		inviteButton.setText(this.host.getStringResource(R.string.lbl_moivao));
		inviteButton.setTextColor(Color.WHITE);
		this.content.addView(inviteButton, buttonParams);		
    }
	
	
}
