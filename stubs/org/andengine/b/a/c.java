// Stand-in for the 2D engine's camera (no drawing): zoom and reset, and camera-to-scene mapping.
package org.andengine.b.a;

public class c {
    private final float x, y, width, height;
    private volatile float zoom = 1;

    public c(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float o() {
        return zoom;
    }

    public void b(float zoom) {
        this.zoom = zoom;
    }

    /** Back to zoom 1. */
    public void n() {
        zoom = 1;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /** A camera point (0..width, 0..height) in scene coordinates, zoomed about the centre. */
    public float[] engineToScene(float cameraX, float cameraY) {
        float cx = x + width / 2, cy = y + height / 2;
        return new float[] {cx + (cameraX - width / 2) / zoom, cy + (cameraY - height / 2) / zoom};
    }
}
