/*
 * Abstract base for a dialog: an 800 by 480 rectangle holding a background sprite, an optional
 * message text, a 446-unit divider and an OK button whose release runs DialogCloseListener. The
 * message text exists only when a font is given, so setMessage does nothing otherwise.
 * registerTouchAreas hands both the dialog and the OK button to a scene.
 */
package com.nordedex.gamehdnew.xd.ui;

import com.nordedex.gamehdnew.xd.ui2.ButtonSprite;
import com.nordedex.gamehdnew.xd.listener.Availability;
import com.nordedex.gamehdnew.xd.listener.GameHost;

import org.andengine.c.f.a_2;

public abstract class Dialog2 extends org.andengine.c.b.d implements Availability {
	protected org.andengine.c.e.c background;
	protected org.andengine.c.d.d divider;
	protected ButtonSprite okButton;
	protected a_2 messageText;
	
	public Dialog2(GameHost host, org.andengine.opengl.a.a_2 messageFont, org.andengine.opengl.c.c.b backgroundTexture, org.andengine.opengl.c.c.c okTexture) {
		super(0, 0, 800, 480, host.getEngine());
		background = new org.andengine.c.e.c(0, 0, backgroundTexture, host.getEngine());
		background.a((h() - background.h()) / 2f, 10);
		a(background);
		
		if (messageFont != null) {
			messageText = new a_2(0, 0, messageFont, "", 200, host.getEngine());
			background.a(messageText);
		}
		
		// The divider's second coordinate starts at 0 here and is recomputed from the message text
		// each time setMessage runs.
		divider = new org.andengine.c.b.d(0, 0, 446, 1, host.getEngine());
		divider.a((background.h() - 446) / 2f, 0);
		divider.b(org.andengine.e.d.a.c);
		background.a(divider);
		
		okButton = new ButtonSprite(0, 0, okTexture, host.getEngine(), true);
		okButton.setReleaseListener(new DialogCloseListener(this));
		okButton.a(10, 10);
		a(okButton);
	}
	
	public final void setMessage(String message) {
		if (messageText != null) {
			messageText.a(message);
			messageText.a((background.h() - messageText.h()) / 2f, 65);
			// keep the divider just below the message
			divider.a((background.h() - 446) / 2f, messageText.p() + messageText.g() + 10);
		}
	}
	
	public void registerTouchAreas(org.andengine.c.c.b scene) {
		scene.a((org.andengine.c.c.e) this);
		scene.a((org.andengine.c.c.e) okButton);
	}
	
	/**
	 * Showing calls u() before e(0.5f), while hiding only calls e(0f).
	 */
	public final void setShowing(boolean showing) {
		if (showing) {
			u();
			e(0.5f);
		}
		else {
			e(0f);
		}
	}
	
	@Override
	public final boolean a(org.andengine.input.a.a_2 event, float x, float y) {
		return k();
	}
}
