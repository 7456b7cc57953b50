/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.opengl;

import org.cocos2d.nodes.CCLabel;

/** Text in a bitmap font: kept as the text and the font file's name; the file is not read. */
public class CCBitmapFontAtlas extends CCLabel {
    /** The size the text is measured at. */
    public static final float SIZE = 32;

    protected CCBitmapFontAtlas(String text, String fntFile) {
        super(text, fntFile, SIZE);
    }

    public static CCBitmapFontAtlas bitmapFontAtlas(String text, String fntFile) {
        return new CCBitmapFontAtlas(text, fntFile);
    }
}
