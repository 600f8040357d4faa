// Stand-in for the 2D engine's area shape (no drawing): only what the game calls.
package org.andengine.c.d;

public abstract class d extends c {
    protected d(float x, float y, float width, float height, org.andengine.opengl.d.e vbom) {
        super(x, y, width, height, vbom);
    }
}
