package com.nordedex.gamehdnew.xd.ui2;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.assets.Tier;
import com.nordedex.gamehdnew.xd.model.SkinSlot;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

public final class ProgressLayout extends ButtonLayout {

	private RelativeLayout track;
	private RelativeLayout.LayoutParams rightParams;

	private RelativeLayout.LayoutParams fillParams;

	private TextView leftBar;
	private TextView rightBar;

	private SkinSlot model;

	private int width;

	public ProgressLayout(final Context context, final int resourceId, final int w, final int h) {

		super(context, resourceId, w, h);

		track = new RelativeLayout(context);

		// The track is added after ButtonLayout's children, so the bars draw over them.
		addView(track);	


		// Make adjustable space for decorating of progress bar
		// Left Bar		
		final int h_track = (int) (9 * GameGlobals.scaleY);		
		fillParams = new RelativeLayout.LayoutParams(w, h_track);	

		leftBar = new TextView(context);
		leftBar.setBackgroundResource(R.drawable.dophong1);

		// Right Bar
		rightParams = new RelativeLayout.LayoutParams(w, h_track);		

		rightBar = new TextView(context);		
		rightBar.setBackgroundResource(R.drawable.dophong2);

		//Save full width of the track

		width = w;



		// With h=100 and scaleY=1.5 the bars sit at 115.
		final int marginTop = h+(int)(10 * GameGlobals.scaleY);

		fillParams.topMargin = marginTop;
		rightParams.topMargin = marginTop;

		// leftBar keeps the full width w underneath. rightBar is added after it and drawn on top.
		track.addView(leftBar, fillParams);
		track.addView(rightBar,rightParams);

	}

	/**
	 * Return model information button is holding for
	 * @return Tier
	 */
	public final Tier getModelInfo() {

		// Requires setModel first.
		return model.getSkin();
	}
	/**
	 * Set data model for this button to control it
	 * @param slotModel
	 */
	public final void setModel(final SkinSlot slotModel) {
		// The slot count is used directly as progress, so it is expected in 0..100.
		model = slotModel;

		//Update UI
		setProgress(slotModel.getSlotCount());

	}

	/**
	 * Set progress value in [0...100]; values outside are treated as 0
	 */
	public final void setProgress(float progressValue) {

		// Out-of-range values become 0 rather than being clamped, so 150 gives an empty bar.
		if(progressValue<0 || progressValue>100) progressValue = 0;

		//Calculated from full width
		rightParams.width = (int) (width / (float)100 * progressValue);	

		// Remove and add again
		track.removeView(rightBar);
		track.addView(rightBar, rightParams);					

	}




	/**
	 * Return the slot index of the model
	 */
	public final int getLevel() {	

		// Requires setModel first.
		return model.getSlotIndex();

	}


}
