/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;
import org.cocos2d.opengl.CCTexture2D;

/** A named list of frames, each an image from the texture cache. */
public class CCAnimation {
    private final String name;
    private final List<CCTexture2D> frames = new ArrayList<CCTexture2D>();

    protected CCAnimation(String name) {
        this.name = name;
    }

    public static CCAnimation animation(String name) {
        return new CCAnimation(name);
    }

    public void addFrame(String image) {
        frames.add(CCTextureCache.sharedTextureCache().addImage(image));
    }

    public String name() {
        return name;
    }

    public List<CCTexture2D> frames() {
        return frames;
    }
}
