/*
 * Sticky button sprite with a second caption drawn below it, carrying a Category for callers to
 * read back.
 */
package com.nordedex.gamehdnew.xd.ui2;

import com.nordedex.gamehdnew.xd.assets.Category;

import org.andengine.c.f.a_2;

public final class LabeledButtonSprite extends ButtonSprite {

	private a_2 label2;
	
	private Category data;
	public LabeledButtonSprite(final org.andengine.opengl.c.c.c nTextureRegion, final org.andengine.opengl.d.e nVertexBufferObjectManager, final org.andengine.opengl.a.a_2 font, final String title, final Category st) {
		super(0, 0, nTextureRegion, nVertexBufferObjectManager, true);
		
		label2 = new a_2(font, title, nVertexBufferObjectManager);
		
		// Centers the caption across the sprite's width and places it 10 units past the sprite's
		// height, so it sits below the sprite.
		label2.a((h() - label2.h()) / 2,
				(g() + 10));
		label2.b(org.andengine.e.d.a.d);
		
		a(label2);
		
		data = st;
	}

	
	
	public final Category getData() {
		return data;
	}

}
