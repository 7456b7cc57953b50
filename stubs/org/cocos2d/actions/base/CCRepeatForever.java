/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

/** Runs its action again and again until stopped. */
public class CCRepeatForever extends CCAction {
    private CCFiniteTimeAction inner;

    protected CCRepeatForever(CCFiniteTimeAction inner) {
        this.inner = inner;
    }

    public static CCRepeatForever action(CCFiniteTimeAction inner) {
        return new CCRepeatForever(inner);
    }

    @Override
    public CCAction copy() {
        CCRepeatForever c = (CCRepeatForever) super.copy();
        c.inner = (CCFiniteTimeAction) inner.copy();
        return c;
    }

    @Override
    public void startWithTarget(CCNode node) {
        super.startWithTarget(node);
        inner.startWithTarget(node);
    }

    @Override
    public void step(float dt) {
        inner.step(dt);
        while (inner.isDone() && inner.getDuration() > 0) {
            float over = inner.overrun();
            inner.stop();
            inner.startWithTarget(target);
            inner.step(over);
        }
    }

    @Override
    public void stop() {
        inner.stop();
    }

    @Override
    public boolean isDone() {
        return false;
    }
}
