/*
 * Pool that builds NumberDisplay instances from three shared textures, asking GameHost for the
 * engine at each creation instead of storing it.
 */
package com.nordedex.gamehdnew.xd.hud;

import com.nordedex.gamehdnew.xd.listener.GameHost;
import org.andengine.e.a.b.a;
import org.andengine.opengl.c.c.c;

public final class NumberDisplayPool extends a {
	private c negativeTexture;
	private c digitTexture;
	private c signTexture;
	private GameHost engineSource;

	public NumberDisplayPool(c negativeTexture, c digitTexture, c signTexture, GameHost engineSource) {
		this.negativeTexture = negativeTexture;
		this.digitTexture = digitTexture;
		this.signTexture = signTexture;
		this.engineSource = engineSource;
	}
	
	@Override
	public final Object a() {
		// Arguments are reordered because NumberDisplay's constructor takes the digit texture
		// before the negative one.
		return new NumberDisplay(this.engineSource.getEngine(), this.digitTexture, this.negativeTexture, this.signTexture);
	}
	
	/**
	 * Passes false to a_ on the given display; b passes it to d_ instead.
	 */
	@Override
	public final void a(Object object) {
		((NumberDisplay)object).a_(false);
	}
	
	@Override
	protected final void b(Object object) {
		((NumberDisplay)object).d_();
	}
}
