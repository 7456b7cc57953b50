/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

/**
 * Something a node does over time. Running an action runs a copy of it, so that one action object
 * can run on several nodes, or again while it still runs, each run with its own target and time.
 */
public abstract class CCAction implements Cloneable {
    protected CCNode target;
    private CCAction original;

    /** A fresh run of this action, remembering this one as its original. */
    public CCAction copy() {
        try {
            CCAction c = (CCAction) clone();
            c.original = original == null ? this : original;
            return c;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public CCAction getOriginal() {
        return original;
    }

    public void startWithTarget(CCNode node) {
        target = node;
    }

    public void stop() {
    }

    public abstract void step(float dt);

    public abstract boolean isDone();
}
