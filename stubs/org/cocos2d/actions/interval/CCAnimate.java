/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.actions.interval;

import java.util.List;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;

/** Shows an animation's frames in turn over its duration; with restore, the first texture after. */
public class CCAnimate extends CCIntervalAction {
    private final CCAnimation animation;
    private final boolean restore;
    private CCTexture2D original;

    protected CCAnimate(float duration, CCAnimation animation, boolean restore) {
        super(duration);
        this.animation = animation;
        this.restore = restore;
    }

    public static CCAnimate action(float duration, CCAnimation animation, boolean restore) {
        return new CCAnimate(duration, animation, restore);
    }

    @Override
    public void startWithTarget(CCNode node) {
        super.startWithTarget(node);
        original = ((CCSprite) node).getTexture();
    }

    @Override
    public void update(float t) {
        List<CCTexture2D> frames = animation.frames();
        if (!frames.isEmpty()) {
            ((CCSprite) target).setTexture(frames.get(Math.min(frames.size() - 1, (int) (t * frames.size()))));
        }
    }

    @Override
    public void stop() {
        if (restore) {
            ((CCSprite) target).setTexture(original);
        }
    }
}
