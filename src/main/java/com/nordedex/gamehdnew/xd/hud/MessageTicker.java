/*
 * Cycles one label through a shared list of messages. The constructor seeds GameGlobals.queue with
 * one message and shows it. showCurrent then places the label and attaches a modifier whose
 * TickerCallback advances index and calls showCurrent again.
 */
package com.nordedex.gamehdnew.xd.hud;

import java.util.Vector;

import com.nordedex.gamehdnew.xd.util.GameGlobals;
import org.andengine.c.a.f;
import org.andengine.c.b.d;
import org.andengine.c.f.a_2;
import org.andengine.opengl.d.e;

public final class MessageTicker extends d {
	private a_2 textLabel;
	Vector messages;
	int index = 0;
		
	public MessageTicker(e engine, org.andengine.opengl.a.a_2 font, String message) {
		super(0, 0, 800, 30, engine);
		
		this.u();
		this.e(0f);
		
		this.textLabel = new a_2(0, 0, font, "", 200, engine);
		
		this.a(this.textLabel);

		// Replaces any earlier global queue. messages is set to this same Vector, so strings added
		// to GameGlobals.queue later join the rotation.
		GameGlobals.queue = new Vector();
		GameGlobals.queue.add(message);
		
		this.textLabel.z();
		this.textLabel.a_(false);
		this.messages = GameGlobals.queue;
		this.showCurrent();
	}
	
	final void showCurrent() {
		this.textLabel.y();
		this.textLabel.a_(false);
		// index must stay below messages.size(); the constructor adds one entry, so index 0 is
		// valid on the first call.
		this.textLabel.a((CharSequence)this.messages.get(this.index));
		// The y value is half the gap between the two g() values: with 30 and 20 it is 5.
		this.textLabel.a(this.h(), (this.g() - this.textLabel.g()) / 2);
		this.textLabel.a_(true);
		this.textLabel.a(new f(this.textLabel.o(), -this.textLabel.h(), new TickerCallback(this)));
	}
}
