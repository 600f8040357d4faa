// Stand-in for the 2D engine's touch area (no drawing): only what the game calls.
package org.andengine.c.c;

public interface e {
    /** The area was touched; x, y are local to the area. True: handled, go no further. */
    boolean a(org.andengine.input.a.a_2 event, float localX, float localY);
}
