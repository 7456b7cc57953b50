/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/** Moves its node in a straight line to a point, ending exactly on it. */
public class CCMoveTo extends CCIntervalAction {
    protected final CGPoint end;
    protected CGPoint start;

    protected CCMoveTo(float duration, CGPoint end) {
        super(duration);
        this.end = CGPoint.ccp(end.x, end.y);
    }

    public static CCMoveTo action(float duration, CGPoint end) {
        return new CCMoveTo(duration, end);
    }

    protected CGPoint endFrom(CGPoint from) {
        return end;
    }

    @Override
    public void startWithTarget(CCNode node) {
        super.startWithTarget(node);
        start = node.getPosition();
    }

    @Override
    public void update(float t) {
        CGPoint to = endFrom(start);
        if (t >= 1) {
            target.setPosition(to);
        } else {
            target.setPosition(start.x + (to.x - start.x) * t, start.y + (to.y - start.y) * t);
        }
    }
}
