// Stand-in for the 2D engine's rectangular shape (no drawing): only what the game calls.
package org.andengine.c.d;

public abstract class c extends a {
    protected c(float x, float y, float width, float height, org.andengine.opengl.d.e vbom) {
        super(x, y, width, height, vbom);
    }
}
