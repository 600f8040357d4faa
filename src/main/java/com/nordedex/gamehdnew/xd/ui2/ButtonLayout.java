/*
 * Android frame layout that stacks a button with the selector background under a text view showing
 * the given drawable, both at the same width and height. A click goes through ButtonClickForwarder
 * to the Action set by setSelectListener, and nothing runs while none is set.
 */
package com.nordedex.gamehdnew.xd.ui2;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.listener.Action;

/**
 * FrameLayout holding a selector Button with a TextView drawn over it.
 */
public class ButtonLayout extends FrameLayout {

	/** Listener called when the button is clicked */
	Action onSelectListener;

	private RelativeLayout.LayoutParams buttonParams;
	private RelativeLayout.LayoutParams textParams;
	private android.widget.Button button;
	private TextView textView;

	public ButtonLayout(final Context context, final int resourceId, final int width, final int height) {
		super(context);

		// Render selector
		buttonParams = new RelativeLayout.LayoutParams(width, height);
		button = new Button(context);
		button.setBackgroundResource(R.drawable.button_selector);
		// The forwarder reads onSelectListener at click time, so the listener may be set before or
		// after construction.
		button.setOnClickListener(new ButtonClickForwarder(this));

		textParams = new RelativeLayout.LayoutParams(width, height);
		textView = new TextView(context);
		textView.setBackgroundResource(resourceId);

		addView(button, buttonParams);
		// Added after the button, so it is drawn over it.
		addView(textView, textParams);

	}

	public final void setSelectListener(final Action act) {
		onSelectListener = act;
	}
}
