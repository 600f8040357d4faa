/*
 * Lobby entry for one room: a button showing the player count as current/max, the room name under
 * it, and a lock icon shown only for password rooms. update() stores the id and counts and
 * recolors the count, and hasRoom() and getRoomIdText() read those values. Clicking the count
 * button passes this item to a RoomClickListener, which joins the room by roomId.
 */
package com.nordedex.gamehdnew.xd.ui2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

public final class RoomItem extends FrameLayout {

	private RelativeLayout contentLayout;
	private Button countButton;
	private TextView nameText;

	private RelativeLayout.LayoutParams buttonParams;

	private RelativeLayout.LayoutParams textParams;
	private TextView lockIcon;
	private RelativeLayout.LayoutParams lockParams;

	private int currentCount;
	private int maxCount;
	/**
	 * Read by the join task through the click listener; it stays 0 until update runs.
	 */
	int roomId;

	/**
	 * h is the width of the button and the name text, and ml is the button height and the name's
	 * top offset.
	 */
	public RoomItem(final GameHost session, final int h, final int ml, final String label) {

		super(session.getActivity());

		// creating button wrapper				
		buttonParams = new RelativeLayout.LayoutParams(h, ml);
		countButton = new Button(session.getActivity());
		countButton.setBackgroundResource(R.drawable.chieu);
		countButton.setTextSize(GameGlobals.scaleY * 9);
		// Red placeholder until update sets the real count and color.
		countButton.setText("8/8");
		countButton.setTextColor(Color.RED);

		// creating button guts
		
		contentLayout = new RelativeLayout(session.getActivity());

		textParams = new RelativeLayout.LayoutParams(h, 30);
		textParams.topMargin = ml;
		nameText = new TextView(session.getActivity());		
		nameText.setTextColor(Color.WHITE);
		nameText.setGravity(Gravity.CENTER);
		nameText.setText(label);

		final Typeface tyface = Typeface.createFromAsset(session.getActivity().getAssets(), "font/arial.ttf");
		countButton.setTypeface(tyface);
		nameText.setTypeface(tyface);


		// Lock icon
		final int w_lock = (int) (23 * GameGlobals.scaleX);
		final int h_lock = (int) (28 * GameGlobals.scaleY);
		// Centers the 23-unit lock, since 11 is about half its scaled width.
		final int x_lock = (int) (h / 2 - 11 * GameGlobals.scaleX); 
		lockParams = new RelativeLayout.LayoutParams(w_lock, h_lock);
		// The lock sits 50 pixels above the top of the name text.
		lockParams.topMargin = (ml -50);
		lockParams.leftMargin = x_lock;
		lockIcon = new TextView(session.getActivity());

		lockIcon.setBackgroundResource(R.drawable.lock);

		// populate
		addView(countButton, buttonParams);

		contentLayout.addView(nameText, textParams);

		contentLayout.addView(lockIcon, lockParams);		

		addView(contentLayout);

		countButton.setOnClickListener(new RoomClickListener(this,session));

	}


	/**
	 * Update/render information to components
	 * @param id of room
	 * @param current player count
	 * @param max player available
	 * @param hasPassword: true if the respective room is password protected
	 */
	public final void update(final int id, final String current, final String max, final boolean hasPassword) {

		//Have room id
		roomId = id;

		//Update player count
		currentCount = Integer.valueOf(current);
		// A non-numeric count throws NumberFormatException here, before the button text changes.
		maxCount = Integer.valueOf(max);

		countButton.setText(current+"/"+max);


		// A full or overfull room such as 8/8 or 9/8 shows red, and 7/8 shows black.
		if(Integer.parseInt(current)>=Integer.parseInt(max))
			countButton.setTextColor(Color.RED);
		else
			countButton.setTextColor(Color.BLACK);

		//Password protected
		if(hasPassword)
			lockIcon.setVisibility(View.VISIBLE);
		else
			lockIcon.setVisibility(View.GONE);

	}

	/**
	 * Return true if there is empty spot for user to join.
	 */
	public final boolean hasRoom() {

		// False while both counts are still 0, before update runs.
		return (currentCount<maxCount);

	}

	/**
	 * Return the room id as text
	 */
	public final String getRoomIdText() {
		return String.valueOf(roomId);
	}


}
