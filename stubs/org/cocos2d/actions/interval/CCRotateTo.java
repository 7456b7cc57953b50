/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

/** Turns its node from its current angle to the given one. */
public class CCRotateTo extends CCIntervalAction {
    private final float angle;
    private float start;

    protected CCRotateTo(float duration, float angle) {
        super(duration);
        this.angle = angle;
    }

    public static CCRotateTo action(float duration, float angle) {
        return new CCRotateTo(duration, angle);
    }

    @Override
    public void startWithTarget(CCNode node) {
        super.startWithTarget(node);
        start = node.getRotation();
    }

    @Override
    public void update(float t) {
        target.setRotation(start + (angle - start) * t);
    }
}
