/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/** Runs its actions together; it lasts as long as the longest. */
public class CCSpawn extends CCGroupAction {
    protected CCSpawn(CCFiniteTimeAction[] actions) {
        super(longest(actions), actions);
    }

    private static float longest(CCFiniteTimeAction[] actions) {
        float d = 0;
        for (CCFiniteTimeAction a : actions) {
            d = Math.max(d, a.getDuration());
        }
        return d;
    }

    public static CCSpawn actions(CCFiniteTimeAction first, CCFiniteTimeAction... rest) {
        return new CCSpawn(join(first, rest));
    }

    @Override
    public void startWithTarget(CCNode node) {
        super.startWithTarget(node);
        for (CCFiniteTimeAction a : actions) {
            a.startWithTarget(node);
        }
    }

    @Override
    public void update(float t) {
        for (CCFiniteTimeAction a : actions) {
            float d = a.getDuration();
            a.update(d <= 0 ? 1 : Math.min(1, t * duration / d));
        }
    }

    @Override
    public void stop() {
        for (CCFiniteTimeAction a : actions) {
            a.stop();
        }
    }
}
