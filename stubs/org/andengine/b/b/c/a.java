// Stand-in for the 2D engine's timer callback (no drawing): only what the game calls.
package org.andengine.b.b.c;

public interface a {
    /** The timer went off. */
    void a();
}
