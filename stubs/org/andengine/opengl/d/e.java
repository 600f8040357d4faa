// Stand-in for the 2D engine's vertex buffer manager (no drawing): only what the game calls.
package org.andengine.opengl.d;

public class e {
    public e() {
    }

    /** Its manager: itself. */
    public e e() {
        return this;
    }
}
