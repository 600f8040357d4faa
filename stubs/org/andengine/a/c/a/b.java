// Stand-in for the 2D engine's sound exception (no drawing): only what the game calls.
package org.andengine.a.c.a;

public class b extends RuntimeException {
    public b(String message) {
        super(message);
    }
}
