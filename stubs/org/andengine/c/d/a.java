// Stand-in for the 2D engine's shape (no drawing): only what the game calls.
package org.andengine.c.d;

import org.andengine.c.a_2;

public abstract class a extends a_2 implements org.andengine.c.c.e {
    private volatile float width, height;
    private final org.andengine.opengl.d.e vbom;

    protected a(float x, float y, float width, float height, org.andengine.opengl.d.e vbom) {
        super(x, y);
        this.width = width;
        this.height = height;
        this.vbom = vbom;
    }

    // width and height
    public float h() {
        return width;
    }

    public float g() {
        return height;
    }

    public void g(float width) {
        this.width = width;
    }

    public void h(float height) {
        this.height = height;
    }

    /** Width and height times the scale. */
    public float b_() {
        return h() * r();
    }

    public float c_() {
        return g() * engineScaleY();
    }

    /** The centre in scene coordinates. */
    public float[] A() {
        return engineLocalToScene(h() / 2, g() / 2);
    }

    public org.andengine.opengl.d.e a_() {
        return vbom;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 event, float localX, float localY) {
        return false;
    }

    @Override
    protected float engineCentreX() {
        return h() / 2;
    }

    @Override
    protected float engineCentreY() {
        return g() / 2;
    }

    /** Local coordinates of a scene point when it lies on this shape, else null. */
    public float[] engineHit(float sceneX, float sceneY) {
        float[] local = engineSceneToLocal(sceneX, sceneY);
        if (local[0] >= 0 && local[0] <= h() && local[1] >= 0 && local[1] <= g()) {
            return local;
        }
        return null;
    }
}
