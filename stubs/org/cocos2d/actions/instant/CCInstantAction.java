/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCFiniteTimeAction;

/** An action done at once. */
public abstract class CCInstantAction extends CCFiniteTimeAction {
    protected CCInstantAction() {
        super(0);
    }
}
