/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;

/** Tints its sprite to a colour. */
public class CCTintTo extends CCIntervalAction {
    private final ccColor3B to;
    private ccColor3B from;

    protected CCTintTo(float duration, ccColor3B to) {
        super(duration);
        this.to = to;
    }

    public static CCTintTo action(float duration, ccColor3B to) {
        return new CCTintTo(duration, to);
    }

    @Override
    public void startWithTarget(CCNode node) {
        super.startWithTarget(node);
        from = ((CCSprite) node).getColor();
    }

    @Override
    public void update(float t) {
        ((CCSprite) target).setColor(new ccColor3B(Math.round(from.r + (to.r - from.r) * t),
                Math.round(from.g + (to.g - from.g) * t), Math.round(from.b + (to.b - from.b) * t)));
    }
}
