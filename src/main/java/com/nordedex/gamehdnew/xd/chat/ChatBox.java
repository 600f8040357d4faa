/*
 * Builds a chat panel: a scrollable message view above a one-line input, sized from base units
 * times the scale factors. ChatEditorListener submits typed text through the registered
 * ChatListener and then clears the input, while appendMessage adds colored, escaped entries.
 */
package com.nordedex.gamehdnew.xd.chat;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.listener.GameHost;

public final class ChatBox extends FrameLayout {

	private RelativeLayout.LayoutParams contentParams;
	private RelativeLayout contentLayer;
	private TextView messageView;
	/**
	 * Package-private so ClearInputTask can empty it after a submit.
	 */
	EditText inputField;
	private RelativeLayout.LayoutParams inputParams;
	/**
	 * While this is null, pressing done sends nothing and keeps the typed text.
	 */
	ChatListener listener;
	private ScrollView scrollView;
	private RelativeLayout.LayoutParams scrollParams;

	public ChatBox(GameHost host, float scaleX, float scaleY) {
		super(host.getActivity());
		contentLayer = new RelativeLayout(host.getActivity());
		// The base size is 233 by 396 units, so scaleX 2 and scaleY 1.5 give 466 by 594 pixels,
		// with fractions dropped by the int cast.
		contentParams = new RelativeLayout.LayoutParams((int) (233 * scaleX), (int) (396 * scaleY));
		contentLayer.setBackgroundResource(R.drawable.boxoption);
		addView(contentLayer, contentParams);
		int w = (int) (225 * scaleX);
		int h = (int) (335 * scaleY);

		scrollView = new ScrollView(host.getActivity());
		scrollParams = new RelativeLayout.LayoutParams(w, h);
		scrollParams.topMargin = (int) (5 * scaleY);
		scrollParams.leftMargin = (int) (4 * scaleX);
		messageView = new TextView(host.getActivity());
		messageView.setPadding(5, 0, 5, 0);
		scrollView.addView(messageView);
		contentLayer.addView(scrollView, scrollParams);

		inputField = new EditText(host.getActivity());
		inputField.setBackgroundResource(R.drawable.boxchat);
		inputParams = new RelativeLayout.LayoutParams(w, (int) (36 * scaleY));
		// The input spans 350 to 386 units. That puts it below the scroll area, which ends at 5
		// plus 335, that is 340, and inside the 396-unit layer.
		inputParams.topMargin = (int) (350 * scaleY);
		inputParams.leftMargin = (int) (4 * scaleX);
		inputField.setPadding(5, 0, 5, 0);
		inputField.setSingleLine();
		inputField.setOnEditorActionListener(new ChatEditorListener(this, host));
		contentLayer.addView(inputField, inputParams);
	}

	public String getInput() {
		return inputField.getText().toString();
	}

	public void setListener(ChatListener listener) {
		this.listener = listener;
	}

	/**
	 * i colors the sender: 0 blue, 1 black, 2 green and anything else violet. For i 2 the entry is
	 * <font color='green'>name:</font> followed by the message in white.
	 */
	public void appendMessage(String userName, String message, int i) {
		String senderColorTag = "<font color='xxx'>";
		if (i == 0) {
			senderColorTag = senderColorTag.replace("xxx", "blue");
		} else if (i == 1) {
			senderColorTag = senderColorTag.replace("xxx", "black");
		} else if (i == 2) {
			senderColorTag = senderColorTag.replace("xxx", "green");
		} else {
			senderColorTag = senderColorTag.replace("xxx", "violet");
		}
		// userName and message are escaped, so any markup in them is shown as text.
		String str = new StringBuilder(String.valueOf(senderColorTag)).append(TextUtils.htmlEncode(userName)).append(":</font>")
				.append("<font color='white'>").append(TextUtils.htmlEncode(message)).append("</font>").toString();
		// Each call reparses the whole history together with the new entry, so its cost grows with
		// the stored text.
		if (!messageView.getText().equals("")) {
			// htm holds the old messages; the new one is appended to it
			String htm = Html.toHtml((Spanned) messageView.getText());
			messageView.setText(Html.fromHtml(new StringBuilder(String.valueOf(htm)).append(str).toString()));
		} else
			messageView.setText(Html.fromHtml(str));
	}

	public void clearMessages() {
		messageView.setText("");
	}

}
