/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.actions.interval;

import org.cocos2d.types.CGPoint;

/** Jumps its node to a point in arcs of a height, landing exactly on the point. */
public class CCJumpTo extends CCMoveTo {
    private final float height;
    private final int jumps;

    protected CCJumpTo(float duration, CGPoint end, float height, int jumps) {
        super(duration, end);
        this.height = height;
        this.jumps = jumps;
    }

    public static CCJumpTo action(float duration, CGPoint end, float height, int jumps) {
        return new CCJumpTo(duration, end, height, jumps);
    }

    @Override
    public void update(float t) {
        super.update(t);
        if (t < 1) {
            float frac = (t * jumps) % 1.0f;
            CGPoint p = target.getPosition();
            target.setPosition(p.x, p.y + height * 4 * frac * (1 - frac));
        }
    }
}
