/*
 * Draws a signed long as a row of digit sprites plus a sign sprite. setValue picks one of two
 * lists of sprites: the positive list, built from digitTexture, or the negative list, built from
 * negativeTexture. It places one sprite per decimal digit side by side. Both lists grow on demand
 * and their sprites are kept for reuse. The sign field records which list is current; h() sums
 * only that list, while g() is fixed.
 */
package com.nordedex.gamehdnew.xd.hud;

import com.app.core.graphics.ColoredRectangle;
import java.util.Vector;
import org.andengine.c.e.a;
import org.andengine.opengl.c.c.c;
import org.andengine.opengl.d.e;

public final class NumberDisplay extends ColoredRectangle {
	private Vector positiveDigits = new Vector();
	private Vector negativeDigits = new Vector();
	private c negativeTexture;
	private c digitTexture;
	private c signTexture;
	private long value = 0;
	private int sign;
	private a signSprite;
	private e engine;
	
	public NumberDisplay(e engine, c digitTexture, c negativeTexture, c signTexture) {
		super(0, engine);
		
		// The sign sprite sits at x = -signTexture.d(), left of the digits, and h() does not count
		// it.
		this.signSprite = new a(-signTexture.d(), 0, signTexture, engine);
		
		this.a(this.signSprite);
		this.signSprite.a_(false);
		
		this.negativeTexture = negativeTexture;
		this.digitTexture = digitTexture;
		this.signTexture = signTexture;
		this.engine = engine;
	}
	
	public final void setValue(long value, int maxNeg) {
		this.value = value;
		
		// A nonzero maxNeg gives the sign sprite a(0) whatever the value. Otherwise it gets 1 for
		// zero or positive values and 2 for negative ones.
		if (maxNeg != 0) {
			this.signSprite.a(0);
		} else {
			if (value >= 0) {
				this.signSprite.a(1);	
			} else {
				this.signSprite.a(2);
			}
		}
		
		this.signSprite.a_(true);
		
		// Every sprite in both lists gets a_(false) first, so after a sign change the other list's
		// digits are not left with a_(true).
		for (int i = 0; i < this.negativeDigits.size(); i++) {
			((a)this.negativeDigits.get(i)).a_(false);
		}
		
		for (int i = 0; i < this.positiveDigits.size(); i++) {
			((a)this.positiveDigits.get(i)).a_(false);
		}
		
		// For -305 this gives 305: three negative-list sprites at i = 0, 1, 2 get a(3), a(0) and
		// a(5). Long.MIN_VALUE has no positive counterpart, so its string keeps the '-' and
		// Integer.valueOf throws NumberFormatException on that character.
		long visValue = Math.abs(this.value);

		if (value >= 0) {
			this.sign = 1;
			
			for (int i = 0; i < String.valueOf(visValue).length(); i++) {
				// The list grows only when this value has more digits than any earlier one, and
				// each new sprite is attached as a child once.
				if (i >= this.positiveDigits.size()) {
					a sprite = new a(0, 0, this.digitTexture, this.engine);
					this.positiveDigits.add(sprite);
					
					this.a(sprite);
				}
				
				((a)this.positiveDigits.get(i)).a(((a)this.positiveDigits.get(i)).h() * i, 0);
				((a)this.positiveDigits.get(i)).a_(true);
				((a)this.positiveDigits.get(i)).a(Integer.valueOf(String.valueOf(visValue).substring(i, i+1)));
			}
			
			if (String.valueOf(visValue).length() < this.positiveDigits.size()) {
				for (int i = String.valueOf(visValue).length(); i < this.positiveDigits.size(); i++) {
					((a)this.positiveDigits.get(i)).a_(false);
				}
			}		
			
		} else {
			this.sign = 2;
			
			for (int i = 0; i < String.valueOf(visValue).length(); i++) {
				if (i >= this.negativeDigits.size()) {
					a sprite = new a(0, 0, this.negativeTexture, this.engine);
					this.negativeDigits.add(sprite);
					
					this.a(sprite);
				}
				
				((a)this.negativeDigits.get(i)).a_(true);
				((a)this.negativeDigits.get(i)).a(((a)this.negativeDigits.get(i)).h() * i, 0);
				((a)this.negativeDigits.get(i)).a(Integer.valueOf(String.valueOf(visValue).substring(i, i+1)));
			}
			
			if (String.valueOf(visValue).length() < this.negativeDigits.size()) {
				for (int i = String.valueOf(visValue).length(); i < this.negativeDigits.size(); i++) {
					((a)this.negativeDigits.get(i)).a_(false);
				}
			}
		}		
	}
	
	public final c getNegativeTexture() {
		return this.negativeTexture;
	}
	
	public final c getDigitTexture() {
		return this.digitTexture;
	}
	
	public final c getSignTexture() {
		return this.signTexture;
	}
	
	public final long getValue() {
		return this.value;
	}
	
	/**
	 * Builds a fresh display with the same engine and textures; the shown value and existing
	 * sprites are not carried over.
	 */
	public final NumberDisplay copy() {
		return new NumberDisplay(this.engine, this.digitTexture, this.negativeTexture, this.signTexture);
	}
	
	/**
	 * Returns 27 whatever digits are shown.
	 */
	@Override
	public final float g() {
		return 27;
	}
	
	@Override
	public final float h() {
		float w = 0;
		int i;
		
		// Sums h() over the current list's sprites whose k() is true, so three such sprites of 18
		// give 54. sign is 0 until setValue runs, and super.h() is used then.
		if (this.sign == 1) {
			for (i = 0; i < this.positiveDigits.size(); i++) {
				if (((a)this.positiveDigits.get(i)).k()) {
					w += ((a)this.positiveDigits.get(i)).h();
				}
			}
		} else if (this.sign == 2) {
			for (i = 0; i < this.negativeDigits.size(); i++) {
				if (((a)this.negativeDigits.get(i)).k()) {
					w += ((a)this.negativeDigits.get(i)).h();
				}
			}
		} else {
			w = super.h();
		}
		
		return w;
	}
}
