/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.sound;

import android.content.Context;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** Opens each raw resource, as a player would, and keeps what plays; nothing is heard. */
public class SoundEngine {
    private static final SoundEngine ENGINE = new SoundEngine();
    private int backgroundId;
    private final List<Integer> effects = new ArrayList<Integer>();

    public static SoundEngine sharedEngine() {
        return ENGINE;
    }

    public synchronized void playSound(Context context, int rawId, boolean loop) {
        open(context, rawId);
        backgroundId = rawId;
    }

    public synchronized void playEffect(Context context, int rawId) {
        open(context, rawId);
        effects.add(rawId);
    }

    /** The background track that plays (0 for none). */
    public synchronized int getBackgroundId() {
        return backgroundId;
    }

    public synchronized List<Integer> getEffects() {
        return new ArrayList<Integer>(effects);
    }

    private static void open(Context context, int rawId) {
        try {
            InputStream in = context.getResources().openRawResource(rawId);
            in.close();
        } catch (IOException e) {
            throw new RuntimeException("sound " + rawId, e);
        }
    }
}
