// Stand-in for the 2D engine's sizeless shape at a point (no drawing): only what the game calls.
package org.andengine.c.b;

public class a extends org.andengine.c.d.d {
    public a(float x, float y, org.andengine.opengl.d.e vbom) {
        super(x, y, 0, 0, vbom);
    }
}
