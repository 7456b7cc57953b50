/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;

/** A scene that stands for its duration, then hands the screen to the incoming scene. */
public class CCFadeTransition extends CCScene {
    private final float duration;
    private final CCScene inScene;
    private float elapsed;

    protected CCFadeTransition(float duration, CCScene inScene) {
        this.duration = duration;
        this.inScene = inScene;
    }

    public static CCFadeTransition transition(float duration, CCScene scene) {
        return new CCFadeTransition(duration, scene);
    }

    public CCScene getInScene() {
        return inScene;
    }

    /** Advances the fade; true once the incoming scene is due. */
    public boolean advance(float dt) {
        elapsed += dt;
        return elapsed >= duration;
    }
}
