/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;
import org.cocos2d.opengl.CCTexture2D;

/** Reads each image once from the app's assets; a missing one fails at once, naming it. */
public class CCTextureCache {
    private static final CCTextureCache CACHE = new CCTextureCache();
    private final ConcurrentHashMap<String, CCTexture2D> textures = new ConcurrentHashMap<String, CCTexture2D>();

    public static CCTextureCache sharedTextureCache() {
        return CACHE;
    }

    public CCTexture2D addImage(String name) {
        CCTexture2D t = textures.get(name);
        if (t == null) {
            t = load(name);
            textures.put(name, t);
        }
        return t;
    }

    private static CCTexture2D load(String name) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = CCDirector.sharedDirector().getContext().getAssets().open(name)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException e) {
            throw new IllegalArgumentException("image not found in assets: " + name, e);
        }
        if (bounds.outWidth <= 0) {
            throw new IllegalArgumentException("image not readable: " + name);
        }
        return new CCTexture2D(name, bounds.outWidth, bounds.outHeight);
    }
}
