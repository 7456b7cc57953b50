/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

/** Scales its node to the given factors. */
public class CCScaleTo extends CCIntervalAction {
    private final float endX, endY;
    private float startX, startY;

    protected CCScaleTo(float duration, float sx, float sy) {
        super(duration);
        endX = sx;
        endY = sy;
    }

    public static CCScaleTo action(float duration, float sx, float sy) {
        return new CCScaleTo(duration, sx, sy);
    }

    @Override
    public void startWithTarget(CCNode node) {
        super.startWithTarget(node);
        startX = node.getScaleX();
        startY = node.getScaleY();
    }

    @Override
    public void update(float t) {
        target.setScaleX(startX + (endX - startX) * t);
        target.setScaleY(startY + (endY - startY) * t);
    }
}
