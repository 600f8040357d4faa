// Stand-in for the 2D engine's font (no drawing): a size, optionally checked against an asset.
package org.andengine.opengl.a;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class a_2 {
    private final float size;

    public a_2(float size) {
        this.size = size;
    }

    /** A font file from the app's assets (it must exist). */
    public a_2(AssetManager assets, String path, float size) throws IOException {
        this(size);
        try (InputStream in = assets.open(path)) {
            // present
        }
    }

    public float getSize() {
        return size;
    }
}
