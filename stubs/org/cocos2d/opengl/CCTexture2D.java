/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.opengl;

import org.cocos2d.types.CGSize;

/** An image read from the assets: its name and its size in pixels. */
public class CCTexture2D {
    private final String name;
    private final int width, height;

    public CCTexture2D(String name, int width, int height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    public String getName() {
        return name;
    }

    public CGSize getContentSize() {
        return CGSize.make(width, height);
    }
}
