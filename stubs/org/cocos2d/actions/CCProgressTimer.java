/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.actions;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCTextureCache;

/** A bar of an image's size that shows a percentage of it. */
public class CCProgressTimer extends CCNode {
    private int type;
    private float percentage;

    protected CCProgressTimer(String image) {
        anchor = 0.5f;
        setContentSize(CCTextureCache.sharedTextureCache().addImage(image).getContentSize());
    }

    public static CCProgressTimer progress(String image) {
        return new CCProgressTimer(image);
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }
}
