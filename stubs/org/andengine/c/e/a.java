// Stand-in for the 2D engine's tiled, animated sprite (no drawing): only what the game calls.
package org.andengine.c.e;

public class a extends c {
    private final int tileCount;
    private volatile int tile;
    private volatile boolean flipped;
    private long[] frameMillis;
    private int firstTile;
    private int frame;
    private long frameElapsed;
    private volatile boolean animating;

    public a(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom) {
        super(x, y, region, vbom);
        tileCount = region.getTileCount();
    }

    // current tile
    public void a(int tile) {
        this.tile = tile;
    }

    public int P() {
        return tile;
    }

    // horizontal flip flag
    public boolean K() {
        return flipped;
    }

    public void b(boolean flipped) {
        this.flipped = flipped;
    }

    /** Loops the tiles first..last, one duration (ms) each. */
    public synchronized void a(long[] frameMillis, int firstTile, int lastTile) {
        // lastTile is ignored in this stub, and the frame count comes from frameMillis.length,
        // whereas AndEngine derives it from the first and last tiles.
        this.frameMillis = frameMillis.clone();
        this.firstTile = firstTile;
        frame = 0;
        frameElapsed = 0;
        tile = firstTile;
        animating = true;
    }

    /** Loops all the tiles, 200 ms each. */
    public void I() {
        long[] millis = new long[Math.max(1, tileCount)];
        java.util.Arrays.fill(millis, 200);
        a(millis, 0, millis.length - 1);
    }

    public boolean G() {
        return animating;
    }

    public synchronized void H() {
        animating = false;
    }

    @Override
    public void engineUpdate(float seconds) {
        synchronized (this) {
            if (animating) {
                frameElapsed += (long) (seconds * 1000);
                while (frameElapsed >= frameMillis[frame]) {
                    frameElapsed -= frameMillis[frame];
                    frame = (frame + 1) % frameMillis.length;
                    tile = firstTile + frame;
                    if (frameMillis[frame] <= 0) {
                        break;
                    }
                }
            }
        }
        super.engineUpdate(seconds);
    }
}
