// Stand-in for the 2D engine's rectangle (no drawing): only what the game calls.
package org.andengine.c.b;

public class d extends org.andengine.c.d.d {
    public d(float x, float y, float width, float height, org.andengine.opengl.d.e vbom) {
        super(x, y, width, height, vbom);
    }
}
