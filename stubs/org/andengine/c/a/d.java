// Stand-in for the 2D engine's entity modifier listener (no drawing): only what the game calls.
package org.andengine.c.a;

public interface d {
    /** The modifier finished. */
    void a();

    /** The modifier started. */
    void b();
}
