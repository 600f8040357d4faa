// Stand-in for the 2D engine's entity (no drawing): only what the game calls.
package org.andengine.c;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.c.a.EntityModifier;

public class a_2 implements c_2 {
    private volatile float x, y;
    private volatile boolean visible = true;
    private volatile float rotation;
    private volatile float scaleX = 1, scaleY = 1;
    private volatile float red = 1, green = 1, blue = 1, alpha = 1;
    private volatile int zIndex;
    private volatile a_2 parent;
    private final List<a_2> children = new CopyOnWriteArrayList<>();
    private final List<EntityModifier> modifiers = new CopyOnWriteArrayList<>();
    private final List<org.andengine.b.b.d> updateHandlers = new CopyOnWriteArrayList<>();

    public a_2() {
    }

    public a_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    // position
    public float o() {
        return x;
    }

    public float p() {
        return y;
    }

    public void a(float x, float y) {
        this.x = x;
        this.y = y;
    }

    // visibility
    @Override
    public boolean k() {
        return visible;
    }

    public void a_(boolean visible) {
        this.visible = visible;
    }

    // rotation in degrees, clockwise
    public float q() {
        return rotation;
    }

    @Override
    public void a_(float rotation) {
        this.rotation = rotation;
    }

    // scale: r() reads the x scale, c(f) sets both, d(f) sets x
    public float r() {
        return scaleX;
    }

    public void c(float scale) {
        scaleX = scale;
        scaleY = scale;
    }

    public void d(float scaleX) {
        this.scaleX = scaleX;
    }

    // alpha
    public float s() {
        return alpha;
    }

    public void e(float alpha) {
        this.alpha = alpha;
    }

    // colour
    public void b(org.andengine.e.d.a color) {
        red = color.getRed();
        green = color.getGreen();
        blue = color.getBlue();
        alpha = color.getAlpha();
    }

    /** Colour to black, alpha kept. */
    public void u() {
        red = 0;
        green = 0;
        blue = 0;
    }

    // z-order
    public void d(int zIndex) {
        this.zIndex = zIndex;
    }

    /** Sorts the children by z-index (stable). */
    public void x() {
        children.sort((l, r) -> Integer.compare(l.zIndex, r.zIndex));
    }

    /** Visible, with every parent visible: what shows on the screen. */
    public boolean engineShown() {
        for (a_2 e = this; e != null; e = e.parent) {
            if (!e.k()) {
                return false;
            }
        }
        return true;
    }

    // parent and children
    @Override
    public boolean l() {
        return parent != null;
    }

    @Override
    public c_2 m() {
        return parent;
    }

    /** Detaches this entity from its parent. */
    public boolean w() {
        a_2 p = parent;
        if (p == null) {
            return false;
        }
        p.children.remove(this);
        parent = null;
        return true;
    }

    @Override
    public void a(c_2 child) {
        a_2 entity = (a_2) child;
        if (entity.parent != null) {
            entity.w();
        }
        entity.parent = this;
        children.add(entity);
    }

    public int v() {
        return children.size();
    }

    public c_2 e(int index) {
        return children.get(index);
    }

    // modifiers and update handlers
    public void a(EntityModifier modifier) {
        modifiers.add(modifier);
    }

    public void z() {
        modifiers.clear();
    }

    public void a(org.andengine.b.b.d handler) {
        updateHandlers.add(handler);
    }

    public void y() {
        updateHandlers.clear();
    }

    /** Back to visible, unrotated, unscaled, white and opaque, without modifiers. */
    public void d_() {
        visible = true;
        rotation = 0;
        scaleX = 1;
        scaleY = 1;
        red = 1;
        green = 1;
        blue = 1;
        alpha = 1;
        modifiers.clear();
        for (org.andengine.b.b.d h : updateHandlers) {
            h.d_();
        }
    }

    // engine plumbing (not part of the game's calls)

    /** One step of the update loop: update handlers, modifiers, then children. */
    public void engineUpdate(float seconds) {
        for (org.andengine.b.b.d h : updateHandlers) {
            h.a(seconds);
        }
        for (EntityModifier m : modifiers) {
            if (m.engineStep(this, seconds)) {
                modifiers.remove(m);
            }
        }
        for (a_2 child : children) {
            child.engineUpdate(seconds);
        }
    }

    protected float engineScaleY() {
        return scaleY;
    }

    /** Centre of rotation and scale, in local coordinates. */
    protected float engineCentreX() {
        return 0;
    }

    protected float engineCentreY() {
        return 0;
    }

    /** A local point in the parent's coordinates. */
    private float[] toParent(float lx, float ly) {
        float cx = engineCentreX(), cy = engineCentreY();
        float px = (lx - cx) * scaleX, py = (ly - cy) * scaleY;
        double rad = Math.toRadians(rotation);
        float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
        return new float[] {x + cx + px * cos - py * sin, y + cy + px * sin + py * cos};
    }

    /** A point of the parent's coordinates in local coordinates. */
    private float[] fromParent(float px, float py) {
        float cx = engineCentreX(), cy = engineCentreY();
        float dx = px - x - cx, dy = py - y - cy;
        double rad = Math.toRadians(rotation);
        float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
        float rx = dx * cos + dy * sin, ry = -dx * sin + dy * cos;
        return new float[] {cx + (scaleX == 0 ? 0 : rx / scaleX), cy + (scaleY == 0 ? 0 : ry / scaleY)};
    }

    public float[] engineLocalToScene(float lx, float ly) {
        float[] p = {lx, ly};
        for (a_2 e = this; e != null; e = e.parent) {
            p = e.toParent(p[0], p[1]);
        }
        return p;
    }

    public float[] engineSceneToLocal(float sx, float sy) {
        List<a_2> chain = new ArrayList<>();
        for (a_2 e = this; e != null; e = e.parent) {
            chain.add(0, e);
        }
        float[] p = {sx, sy};
        for (a_2 e : chain) {
            p = e.fromParent(p[0], p[1]);
        }
        return p;
    }
}
