// Stand-in for the 2D engine itself (no drawing): update loop, update-thread queue, touch input.
package org.andengine.b;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public class a_2 {
    private final org.andengine.b.a.c camera;
    private final List<org.andengine.b.b.d> updateHandlers = new CopyOnWriteArrayList<>();
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private volatile org.andengine.c.c.b scene;
    private volatile org.andengine.b.a.a.a hud;
    private volatile Thread thread;

    public a_2(org.andengine.b.a.c camera) {
        this.camera = camera;
    }

    public org.andengine.b.a.c getCamera() {
        return camera;
    }

    public void setScene(org.andengine.c.c.b scene) {
        this.scene = scene;
    }

    public org.andengine.c.c.b getScene() {
        return scene;
    }

    public void setHud(org.andengine.b.a.a.a hud) {
        this.hud = hud;
    }

    public void registerUpdateHandler(org.andengine.b.b.d handler) {
        updateHandlers.add(handler);
    }

    /** Runs the runnable on the update thread, at the start of the next step. */
    public void a(Runnable runnable) {
        queue.add(runnable);
    }

    /**
     * One step: the queued runnables, the engine's update handlers (e.g. the physics world), then
     * the scene's and the HUD's trees (their update handlers, modifiers and children).
     */
    public synchronized void onUpdate(float seconds) {
        for (Runnable r; (r = queue.poll()) != null; ) {
            r.run();
        }
        for (org.andengine.b.b.d h : updateHandlers) {
            h.a(seconds);
        }
        org.andengine.c.c.b s = scene;
        if (s != null) {
            s.engineUpdate(seconds);
        }
        org.andengine.b.a.a.a h = hud;
        if (h != null) {
            h.engineUpdate(seconds);
        }
    }

    /**
     * A touch in camera coordinates: the HUD gets it first (camera coordinates), then, unless the
     * HUD handled it, the scene (zoomed scene coordinates). True when handled.
     */
    public synchronized boolean onTouch(int action, float cameraX, float cameraY) {
        org.andengine.b.a.a.a h = hud;
        if (h != null && h.engineTouch(new org.andengine.input.a.a_2(action, cameraX, cameraY))) {
            return true;
        }
        org.andengine.c.c.b s = scene;
        if (s == null) {
            return false;
        }
        float[] p = camera.engineToScene(cameraX, cameraY);
        return s.engineTouch(new org.andengine.input.a.a_2(action, p[0], p[1]));
    }

    /** A plain view whose touches go to onTouch, scaled from its size to the camera's. */
    public View createTouchView(Context context) {
        return new View(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                float sx = getWidth() > 0 ? camera.getWidth() / getWidth() : 1;
                float sy = getHeight() > 0 ? camera.getHeight() / getHeight() : 1;
                onTouch(event.getActionMasked(), event.getX() * sx, event.getY() * sy);
                return true;
            }
        };
    }

    /** Starts a background thread that steps the loop about 60 times a second. */
    public synchronized void start() {
        if (thread != null) {
            return;
        }
        Thread t = new Thread(() -> {
            long last = System.nanoTime();
            while (thread == Thread.currentThread()) {
                long now = System.nanoTime();
                try {
                    onUpdate((now - last) / 1e9f);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                last = now;
                try {
                    Thread.sleep(16);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "engine-update");
        t.setDaemon(true);
        thread = t;
        t.start();
    }

    public synchronized void stop() {
        Thread t = thread;
        thread = null;
        if (t != null) {
            t.interrupt();
        }
    }
}
