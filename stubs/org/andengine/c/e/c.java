// Stand-in for the 2D engine's sprite (no drawing): only what the game calls.
package org.andengine.c.e;

public class c extends org.andengine.c.d.d {
    public c(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vbom) {
        super(x, y, region.d(), region.e(), vbom);
    }
}
