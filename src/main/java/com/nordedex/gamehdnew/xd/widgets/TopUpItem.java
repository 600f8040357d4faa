/*
 * Builds a shop row with an item image, a red bold title, the lbl_or text and the carrier, plus a
 * buy button at a fixed scaled left offset. The button passes carrier and code to
 * TopUpClickListener, which reaches the activity through the package-visible host field.
 */
package com.nordedex.gamehdnew.xd.widgets;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

public final class TopUpItem extends com.nordedex.gamehdnew.xd.ui.ItemView
{
	com.nordedex.gamehdnew.xd.listener.GameHost host;
	private RelativeLayout.LayoutParams buttonParams;
	private Button topUpButton;
	
	public TopUpItem(com.nordedex.gamehdnew.xd.listener.GameHost host, int width, int height, com.nordedex.gamehdnew.xd.assets.ItemImage itemImage, String title, String carrier, String code)
	{
		// title fills the title slot, lbl_or the subtitle and carrier the detail; the icon
		// resource comes from itemImage.getResId().
		super(host.getActivity(), width, height, title, host.getStringResource(R.string.lbl_or), carrier, itemImage.getResId());
		
		this.host = host;
		Typeface font = Typeface.createFromAsset(host.getActivity().getAssets(), "font/arial.ttf");
		
		int buttonWidth = (int) (102*GameGlobals.scaleX);
		int buttonHeight = (int) (39*GameGlobals.scaleY);
		// The button is centred in the row: a height of 60 gives a top of 10 at scale 1.
		int top = (height - buttonHeight) / 2;
		// Unlike the vertical centring, the left edge is a scaled constant: 344 at scale 1 and 516
		// at scaleX 1.5.
		int left = (int) (344 * GameGlobals.scaleX);
		
		//Configure dat cho button
	    this.buttonParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
	    this.buttonParams.topMargin = top;
        this.buttonParams.leftMargin = left;	   

        //Add button vao View
		this.topUpButton = new Button(host.getActivity());
		this.topUpButton.setBackgroundResource(R.drawable.tbshop1);
		this.topUpButton.setText(R.string.lbl_ButtonNap);
		this.topUpButton.setTypeface(font);
		this.topUpButton.setTextColor(Color.BLACK);
		// setTextSize with a single float takes scaled pixels, so scaleY 1.5 gives 19.5 sp.
		this.topUpButton.setTextSize(GameGlobals.scaleY * 13);
		this.topUpButton.setPadding(5, 5, 5, 5);
		this.topUpButton.setOnClickListener(new TopUpClickListener(this,carrier,code));
		
		this.content.addView(this.topUpButton, this.buttonParams);		
		// Title styling runs after the base view is built, so it replaces whatever colour and
		// typeface the base set.
		this.titleText.setTextColor(Color.RED);
		this.titleText.setTypeface(font,Typeface.BOLD);	
		
    }
}
