/*
 * Abstract Android view for a list item. A fixed boxshop2 background image and a caller-chosen
 * frame drawable, both sized imageWidth by imageHeight, sit directly in this FrameLayout. A
 * RelativeLayout on top holds a divider below the image and three text lines (title, subtitle,
 * detail) to its right. All other sizes are design units scaled by GameGlobals.scaleX and scaleY,
 * and every text uses the app's font/arial.ttf asset.
 */
package com.nordedex.gamehdnew.xd.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

public abstract class ItemView extends FrameLayout {
	protected ImageView background;
	private RelativeLayout.LayoutParams backgroundParams;
	
	protected ImageView frame;
	private RelativeLayout.LayoutParams frameParams;
	
	protected ImageView divider;
	private RelativeLayout.LayoutParams dividerParams;

	protected String title;
	protected TextView titleText;
	private RelativeLayout.LayoutParams titleParams;

	protected String subtitle;
	protected TextView subtitleText;
	private RelativeLayout.LayoutParams subtitleParams;

	/**
	 * title, subtitle and detail keep the values as passed in; detail is stored uncut even though
	 * its shown text may be cut.
	 */
	protected String detail;
	protected TextView detailText;
	private RelativeLayout.LayoutParams detailParams;

	protected RelativeLayout content;
	
	public ItemView(Context context, int imageWidth, int imageHeight, String title, String subtitle, String detail, int frame) {
		super(context);
		this.title = title;
		this.subtitle = subtitle;
		this.detail = detail;
		
		content = new RelativeLayout(context);
		
		backgroundParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
		background = new ImageView(context);
		background.setBackgroundResource(R.drawable.boxshop2);
		this.addView(background, backgroundParams);
		
		frameParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
		this.frame = new ImageView(context);
		this.frame.setBackgroundResource(frame);
		this.addView(this.frame, frameParams);
		
		int width = (int) (446 * GameGlobals.scaleX);
		int height = (int) (1 * GameGlobals.scaleY);
		dividerParams = new RelativeLayout.LayoutParams(width, height);
		// The divider starts 5 pixels past the image height, and that offset is not scaled.
		dividerParams.topMargin = imageHeight + 5;
		dividerParams.leftMargin = 0;
		
		divider = new ImageView(context);
		divider.setBackgroundColor(org.andengine.e.d.a.p);
		content.addView(divider, dividerParams);
		
		width = (int) (350 * GameGlobals.scaleX);
		height = (int) (27 * GameGlobals.scaleY);
		// imageWidth is used unscaled, while the 5-unit gap is scaled. For example, imageWidth 100
		// and scaleX 1.5 give 100 + 7.5 = 107.5, which the cast turns into 107.
		int x = (int) (imageWidth + 5 * GameGlobals.scaleX);
		titleParams = new RelativeLayout.LayoutParams(width, height);
		titleParams.topMargin = 0;
		titleParams.leftMargin = x;
		
		titleText = new TextView(context);
		titleText.setText(this.title);
		content.addView(titleText, titleParams);

		width = (int) (350 * GameGlobals.scaleX);
		height = (int) (27 * GameGlobals.scaleY);
		// The text rows start at scaled tops 0, 30 and 60, and each is 27 units tall, which leaves
		// a 3-unit gap between rows.
		int y = (int) (30 * GameGlobals.scaleY);
		x = (int) (imageWidth + 5 * GameGlobals.scaleX);
		subtitleParams = new RelativeLayout.LayoutParams(width, height);
		subtitleParams.topMargin = y;
		subtitleParams.leftMargin = x;
		
		subtitleText = new TextView(context);
		subtitleText.setText(this.subtitle);
		content.addView(subtitleText, subtitleParams);

		width = (int) (350 * GameGlobals.scaleX);
		height = (int) (27 * GameGlobals.scaleY);
		y = (int) (60 * GameGlobals.scaleY);
		x = (int) (imageWidth + 5 * GameGlobals.scaleX);
		detailParams = new RelativeLayout.LayoutParams(width, height);
		detailParams.topMargin = y;
		detailParams.leftMargin = x;
		
		detailText = new TextView(context);
		// detail is cut to at most 40 characters
		String text = this.detail.length() <= 40 ? this.detail : this.detail.substring(0, 40);
		detailText.setText(text);
		content.addView(detailText, detailParams);
		
		this.addView(content);
		
		Typeface magen = Typeface.createFromAsset(context.getAssets(), "font/arial.ttf");
		titleText.setTypeface(magen);
		subtitleText.setTypeface(magen);
		detailText.setTypeface(magen);
	}
}
