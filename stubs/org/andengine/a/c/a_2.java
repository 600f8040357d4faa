// Stand-in for the 2D engine's sound (no sound): playing it does nothing.
package org.andengine.a.c;

public class a_2 {
    public a_2() {
    }

    /** Plays it. */
    public void e() {
    }
}
