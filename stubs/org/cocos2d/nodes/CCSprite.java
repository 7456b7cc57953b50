/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;

/** A node that shows a texture, anchored at its centre. */
public class CCSprite extends CCNode {
    private CCTexture2D texture;
    private ccColor3B color = new ccColor3B(255, 255, 255);
    private int opacity = 255;

    public CCSprite() {
        anchor = 0.5f;
    }

    public CCSprite(CCTexture2D texture) {
        this();
        if (texture != null) {
            init(texture, CGRect.make(0, 0, texture.getContentSize().width, texture.getContentSize().height));
        }
    }

    /** Shows that texture in that rect of it. */
    protected void init(CCTexture2D texture, CGRect rect) {
        this.texture = texture;
        setTextureRect(rect);
    }

    public CCSprite(String name) {
        this(CCTextureCache.sharedTextureCache().addImage(name));
    }

    public static CCSprite sprite(String name) {
        return new CCSprite(name);
    }

    public CCTexture2D getTexture() {
        return texture;
    }

    /** Changes the image and keeps the sprite's rect. */
    public void setTexture(CCTexture2D texture) {
        this.texture = texture;
    }

    public void setTextureRect(CGRect rect) {
        setContentSize(rect.size);
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public ccColor3B getColor() {
        return color;
    }

    public void setColor(ccColor3B color) {
        this.color = color;
    }
}
