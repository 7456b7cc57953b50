/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.actions.interval;

/** Toggles its node's visibility that many times, ending hidden. */
public class CCBlink extends CCIntervalAction {
    private final int times;

    protected CCBlink(float duration, int times) {
        super(duration);
        this.times = times;
    }

    public static CCBlink action(float duration, int times) {
        return new CCBlink(duration, times);
    }

    @Override
    public void update(float t) {
        float slice = 1.0f / times;
        target.setVisible(t < 1 && t % slice > slice / 2);
    }
}
