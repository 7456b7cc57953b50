/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/** Runs its actions one after another; each starts when the one before it ends. */
public class CCSequence extends CCGroupAction {
    private int current;
    private boolean started;

    protected CCSequence(CCFiniteTimeAction[] actions) {
        super(total(actions), actions);
    }

    private static float total(CCFiniteTimeAction[] actions) {
        float d = 0;
        for (CCFiniteTimeAction a : actions) {
            d += a.getDuration();
        }
        return d;
    }

    public static CCSequence actions(CCFiniteTimeAction first, CCFiniteTimeAction... rest) {
        return new CCSequence(join(first, rest));
    }

    @Override
    public void startWithTarget(CCNode node) {
        super.startWithTarget(node);
        current = 0;
        started = false;
    }

    @Override
    public void update(float t) {
        float now = t * duration, begin = 0;
        for (int i = 0; i < current; i++) {
            begin += actions[i].getDuration();
        }
        while (current < actions.length) {
            CCFiniteTimeAction a = actions[current];
            if (!started) {
                a.startWithTarget(target);
                started = true;
            }
            float d = a.getDuration();
            if (t < 1 && now < begin + d) {
                a.update((now - begin) / d);
                return;
            }
            a.update(1);
            a.stop();
            begin += d;
            current++;
            started = false;
        }
    }

    @Override
    public void stop() {
        if (started && current < actions.length) {
            actions[current].stop();
        }
    }
}
