/*
 * Builds a leaderboard row with a red name, a labelled level, a detail line chosen by
 * selectionMode, a medal for the top three ranks and a button showing the one-based rank. Sizes
 * and offsets come from GameGlobals scale factors. The row sets no click handling of its own.
 */
package com.nordedex.gamehdnew.xd.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

public final class RankItem extends com.nordedex.gamehdnew.xd.ui.ItemView
{
	private TextView medal;
	private RelativeLayout.LayoutParams medalParams;
	private RelativeLayout.LayoutParams rankParams;
	private Button rankButton;
	private com.nordedex.gamehdnew.xd.listener.GameHost host;
	
	public RankItem(com.nordedex.gamehdnew.xd.listener.GameHost host, Context context, int width, int height, 
			String name, String level, String coin, int rank, int selectionMode)
	{
		super(context, width, height, name, level, coin, R.drawable.avatar1);
		this.host = host;
		titleText.setTextColor(Color.RED);
		subtitleText.setText(this.host.getStringResource(R.string.lbl_Lever)+" : "+level);
		// Mode 1 labels the value with lbl_ThangThua. Mode 2 shows it as money passed through
		// NumberUtils.groupThousands, followed by the coin label. Mode 3 uses lbl_Diem. Any other
		// mode keeps the raw coin text set by the base view.
		if (selectionMode == 1){
			detailText.setText(this.host.getStringResource(R.string.lbl_ThangThua)+" : "+coin);
		}
		else if (selectionMode == 2){
			detailText.setText(this.host.getStringResource(R.string.lbl_Money)+" : "+com.app.core.util.NumberUtils.groupThousands(coin)+ "  "+ this.host.getStringResource(R.string.lbl_Coin));
		}
		else if (selectionMode == 3){
			detailText.setText(this.host.getStringResource(R.string.lbl_Diem)+" : "+coin);
		}

		
		
		int medalWidth = (int) (42*GameGlobals.scaleX);
		int medalHeight = (int) (59*GameGlobals.scaleY);
		// Height 100 at scale 1 gives 50 - 42 = 8. Heights under 84 give a negative top margin;
		// for example, 80 gives -2.
		int topMedal = (int) (((height/2)-42)*GameGlobals.scaleX);
		// At scale 1 the medal starts at 414 - 42 = 372; at scaleX 1.5 it starts at (414 - 63) *
		// 1.5 = 526.
		int leftMedal = (int) ((414-medalWidth)*GameGlobals.scaleX);
       	this.medalParams = new RelativeLayout.LayoutParams(medalWidth, medalHeight);
       	this.medalParams.topMargin = topMedal;
       	this.medalParams.leftMargin = leftMedal;
       	this.medal = new TextView(context);
       	// Ranks 0, 1 and 2 get c_vang, c_bac and c_dong. Other ranks still get an empty medal view
       	// added.
       	if ((rank+1) == 1)
       		this.medal.setBackgroundResource(R.drawable.c_vang);
       	else if ((rank+1) == 2)
       		this.medal.setBackgroundResource(R.drawable.c_bac);
       	else if ((rank+1) == 3)
       		this.medal.setBackgroundResource(R.drawable.c_dong);

       	this.content.addView(this.medal, medalParams);
       	
       	
		Typeface font = Typeface.createFromAsset(context.getAssets(), "font/arial.ttf");		        
		
		int buttonWidth = (int) (32*GameGlobals.scaleX);
		int buttonHeight = (int) (32*GameGlobals.scaleY);
		// Height 100 at scale 1 gives a top of 50 - 32 = 18 and a left of 446 - 32 = 414.
		int top = (int) (((height/2)-32)*GameGlobals.scaleX);
		int left = (int) ((446-buttonWidth)*GameGlobals.scaleX);
		
		//Configure dat cho button
	    this.rankParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
	    this.rankParams.topMargin = top;
        this.rankParams.leftMargin = left;	   

        //Add button vao View
		this.rankButton = new Button(context);
		this.rankButton.setTypeface(font);
		this.rankButton.setBackgroundResource(R.drawable.tt_thu);
		this.rankButton.setText(String.valueOf(rank+1));
		
		// Labels of two or more digits, from rank 9 upward, drop the left padding to 0, which
		// leaves more room for the wider text in the 32-unit button.
		if (String.valueOf(rank+1).length() > 1)
			this.rankButton.setPadding(0, 1, 5, 0);
		else
			this.rankButton.setPadding(5, 1, 5, 0);
		
		this.content.addView(this.rankButton, rankParams);	
		
		
    }
}
