/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.actions.interval;

import org.cocos2d.types.CGPoint;

/** Moves its node by an offset. */
public class CCMoveBy extends CCMoveTo {
    protected CCMoveBy(float duration, CGPoint delta) {
        super(duration, delta);
    }

    public static CCMoveBy action(float duration, CGPoint delta) {
        return new CCMoveBy(duration, delta);
    }

    @Override
    protected CGPoint endFrom(CGPoint from) {
        return CGPoint.ccp(from.x + end.x, from.y + end.y);
    }
}
