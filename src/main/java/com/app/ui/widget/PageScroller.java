/*
 * Builds one child per entry of the given array, lays them side by side, and moves the whole
 * container as touch-area events arrive. On release it attaches an org.andengine.c.a.e that goes
 * from o() to a neighbouring page's -o() or back to the current page's -o(). Only the neighbour
 * case carries PageNextListener or PagePrevListener, which then changes pageIndex.
 */
package com.app.ui.widget;

import org.andengine.c.b.d;
import org.andengine.input.a.a_2;
import org.andengine.opengl.d.e;

public final class PageScroller extends d {
	    private org.andengine.c.e.c[] pages;
        public int pageIndex = 0;
        float touchX;
        
        public PageScroller(e vbo, org.andengine.opengl.c.c.b[] r) {
            super(0, 0, 0, 0, vbo);
            
            e(0f);
            pages = new org.andengine.c.e.c[r.length];
            for(int i = 0; i < pages.length; i++) {
                pages[i] = new org.andengine.c.e.c(0, 0, r[i], vbo);
                // Page i is offset by i times the first page's h(); with h() at 400, page 2 gets
                // 800.
                pages[i].a(pages[0].h() * i, 0);
                // g and h are called on every iteration, so the values from the last page are the
                // ones that remain.
                g(pages[i].o() + pages[i].h());
                h(pages[0].g());
                a(pages[i]);
            }
        }
        
        @Override
        public void a(float pX, float pY) {
            // Calls outside the range from -(last page's o()) to 0 are ignored.
            if(pX >= -pages[pages.length - 1].o() && pX <= 0) super.a(pX, pY);
        }
        
        @Override
        public boolean a(a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
            // When k() is false the event is not handled and false is returned.
            if(k()) {
                int action = pSceneTouchEvent.e();
                if(action == 0) {
                	// Stores the event's b() so the next action 2 can move by the difference.
                	this.touchX = pSceneTouchEvent.b();
                }
                if(action == 2) {
                	// Goes through the override above, so a move that would leave the allowed
                	// range is ignored.
                	this.a(o() + (pSceneTouchEvent.b() - touchX), p());
                	this.touchX = pSceneTouchEvent.b();
                }
                if(action == 1) {
                    // Example: pageIndex 0, pages[0].o() is 0 and o() is -150, so 0 > -150 chooses
                    // the next-page branch.
                    if(-pages[pageIndex].o() > o()) {
                        // Next page
                        float iDistance = Math.abs(o()) - pages[pageIndex].o();
                        // Continuing the example with h() at 400: the distance is 150, which is
                        // more than 100, so the target is pages[1]; at 100 or less it returns to
                        // the current page.
                        if(iDistance > pages[0].h() / 4) {
                            a(new org.andengine.c.a.e(.5f, o(), -pages[pageIndex + 1].o(), p(), p(), new PageNextListener(this)));
                        } else a(new org.andengine.c.a.e(.5f, o(), -pages[pageIndex].o(), p(), p()));
                    } else {
                        // Previous page
                        float istPage = pages[pageIndex].o() - Math.abs(o());
                        if(istPage > pages[0].h() / 4) {
                            a(new org.andengine.c.a.e(.5f, o(), -pages[pageIndex - 1].o(), p(), p(), new PagePrevListener(this)));
                        } else a(new org.andengine.c.a.e(.5f, o(), -pages[pageIndex].o(), p(), p()));
                    }
                }
                return true;
            }
            return false;
        }
    }
