/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.nodes;

import android.graphics.Paint;
import org.cocos2d.types.CGSize;

/** A line of text, measured with Android's Paint at its size; no font file is read. */
public class CCLabel extends CCSprite {
    private String text;
    private final String fontName;
    private final float fontSize;

    protected CCLabel(String text, String fontName, float fontSize) {
        this.fontName = fontName;
        this.fontSize = fontSize;
        setString(text);
    }

    public static CCLabel makeLabel(String text, String fontName, float fontSize) {
        return new CCLabel(text, fontName, fontSize);
    }

    public void setString(String text) {
        this.text = text;
        setContentSize(measure(text, fontSize));
    }

    public String getString() {
        return text;
    }

    static CGSize measure(String text, float size) {
        Paint paint = new Paint();
        paint.setTextSize(size);
        return CGSize.make(paint.measureText(text), paint.getFontSpacing());
    }
}
