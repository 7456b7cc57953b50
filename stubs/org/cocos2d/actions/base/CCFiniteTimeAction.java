/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.actions.base;

/** An action with a duration in seconds: it is at time t (0 to 1) of its run. */
public abstract class CCFiniteTimeAction extends CCAction {
    protected float duration;
    private float elapsed;

    protected CCFiniteTimeAction(float duration) {
        this.duration = duration;
    }

    public float getDuration() {
        return duration;
    }

    @Override
    public void startWithTarget(org.cocos2d.nodes.CCNode node) {
        super.startWithTarget(node);
        elapsed = 0;
    }

    @Override
    public void step(float dt) {
        elapsed += dt;
        update(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
    }

    /** Time beyond the end of this run, in seconds. */
    public float overrun() {
        return elapsed - duration;
    }

    @Override
    public boolean isDone() {
        return elapsed >= duration;
    }

    public abstract void update(float t);
}
