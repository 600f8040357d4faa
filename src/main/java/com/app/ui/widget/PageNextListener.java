/*
 * Listener passed to PageScroller's page change; when its a() runs it adds one to the scroller's
 * pageIndex, and b() does nothing.
 */
package com.app.ui.widget;

import org.andengine.c.a.d;

final class PageNextListener implements d {
                                    final PageScroller owner;

	PageNextListener( PageScroller instance ) {
		owner = instance;
	}

	@Override
	public void b() {
                                        
	}

	@Override
	public void a() {
                                        owner.pageIndex++;
	}
}
