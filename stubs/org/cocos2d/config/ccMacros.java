/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.config;

import android.util.Log;

public class ccMacros {
    public static void CCLOGERROR(String tag, String text) {
        Log.e(tag, text);
    }

    /** Reports a failure with its stack trace, on the log and on standard error. */
    public static void report(String text, Throwable cause) {
        Log.e("cocos2d", text, cause);
        System.err.println("cocos2d: " + text);
        cause.printStackTrace();
    }
}
