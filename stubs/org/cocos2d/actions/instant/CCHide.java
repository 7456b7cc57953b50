/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.actions.instant;

public class CCHide extends CCInstantAction {
    public static CCHide action() {
        return new CCHide();
    }

    @Override
    public void update(float t) {
        target.setVisible(false);
    }
}
