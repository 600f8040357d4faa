// Stand-in for the 2D engine's tiled texture region (no drawing): only what the game calls.
package org.andengine.opengl.c.c;

/** d() and e() are one tile's width and height. */
public class c extends b {
    private final int columns, rows;

    /** The whole region's width and height, cut into columns x rows tiles. */
    public c(float width, float height, int columns, int rows) {
        super(width / columns, height / rows);
        this.columns = columns;
        this.rows = rows;
    }

    public int getTileCount() {
        return columns * rows;
    }

    @Override
    public c m() {
        c copy = new c(d() * columns, e() * rows, columns, rows);
        copy.a(b(), c());
        return copy;
    }
}
