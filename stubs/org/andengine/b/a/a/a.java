// Stand-in for the 2D engine's HUD (no drawing): a scene over the game scene, touched first.
package org.andengine.b.a.a;

public class a extends org.andengine.c.c.b {
    public a() {
    }
}
