/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;

/** An action made of other actions; each run copies them. */
abstract class CCGroupAction extends CCIntervalAction {
    protected CCFiniteTimeAction[] actions;

    protected CCGroupAction(float duration, CCFiniteTimeAction[] actions) {
        super(duration);
        this.actions = actions;
    }

    static CCFiniteTimeAction[] join(CCFiniteTimeAction first, CCFiniteTimeAction[] rest) {
        CCFiniteTimeAction[] all = new CCFiniteTimeAction[rest.length + 1];
        all[0] = first;
        System.arraycopy(rest, 0, all, 1, rest.length);
        return all;
    }

    @Override
    public CCGroupAction copy() {
        CCGroupAction c = (CCGroupAction) super.copy();
        c.actions = new CCFiniteTimeAction[actions.length];
        for (int i = 0; i < actions.length; i++) {
            c.actions[i] = (CCFiniteTimeAction) actions[i].copy();
        }
        return c;
    }
}
