// Stand-in for the 2D engine's texture region (no drawing): only what the game calls.
package org.andengine.opengl.c.c;

public class b {
    private final float width, height;
    private volatile float textureX, textureY;

    public b(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** Width and height. */
    public float d() {
        return width;
    }

    public float e() {
        return height;
    }

    /** A copy. */
    public b m() {
        b copy = new b(width, height);
        copy.a(textureX, textureY);
        return copy;
    }

    /** Position in its texture. */
    public void a(float x, float y) {
        textureX = x;
        textureY = y;
    }

    public float b() {
        return textureX;
    }

    public float c() {
        return textureY;
    }
}
