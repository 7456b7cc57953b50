/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.particlesystem;

import org.cocos2d.nodes.CCNode;

public abstract class CCParticleSystem extends CCNode {
}
