/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.nodes;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * The one director: it runs a scene, steps a frame every animation interval on the main looper
 * (time from SystemClock) and hands the view's touches to the touch-enabled layers.
 */
public class CCDirector {
    private static final CCDirector DIRECTOR = new CCDirector();
    private Handler handler;
    private View view;
    private CCScene runningScene;
    private double interval = 1.0 / 60;
    private long lastFrame;
    /**
     * The window size starts at a fixed 1600 by 800 and changes only through setScreenSize,
     * whereas the engine's director takes it from the size of its GL view.
     */
    private float width = 1600, height = 800;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            float dt = (now - lastFrame) / 1000f;
            lastFrame = now;
            // Frames here are timed by a Handler on the main looper, not by the engine's GL render
            // thread.
            handler.postDelayed(this, Math.max(1, Math.round(interval * 1000)));
            step(dt);
        }
    };

    public static CCDirector sharedDirector() {
        return DIRECTOR;
    }

    public void attachInView(View view) {
        this.view = view;
        if (handler != null) {
            handler.removeCallbacks(frame);
        }
        handler = new Handler(Looper.getMainLooper());
        lastFrame = SystemClock.uptimeMillis();
        handler.post(frame);
    }

    public Context getContext() {
        return view.getContext();
    }

    /**
     * Empty in this stub, whereas the engine's director draws a frame-rate counter when this is
     * on.
     */
    public void setDisplayFPS(boolean show) {
    }

    /**
     * Ignored in this stub, whereas the engine's director sets the device orientation from it.
     */
    public void setDeviceOrientation(int orientation) {
    }

    public void setAnimationInterval(double seconds) {
        interval = seconds;
    }

    public void setScreenSize(float w, float h) {
        width = w;
        height = h;
    }

    public CGSize winSize() {
        return CGSize.make(width, height);
    }

    public CCScene getRunningScene() {
        return runningScene;
    }

    public CGPoint convertToGL(CGPoint p) {
        return CGPoint.ccp(p.x, height - p.y);
    }

    public void runWithScene(CCScene scene) {
        replaceScene(scene);
    }

    public synchronized void replaceScene(CCScene scene) {
        if (runningScene != null) {
            runningScene.onExit();
        }
        runningScene = scene;
        scene.onEnter();
    }

    /** One frame of time dt: a transition that is due hands over to its scene. */
    void step(float dt) {
        CCScene scene = runningScene;
        if (scene instanceof CCFadeTransition) {
            CCFadeTransition fade = (CCFadeTransition) scene;
            if (fade.advance(dt)) {
                synchronized (this) {
                    if (runningScene == fade) {
                        runningScene = fade.getInScene();
                        runningScene.onEnter();
                    }
                }
            }
        } else if (scene != null) {
            scene.tick(dt);
        }
    }

    public void dispatchTouch(MotionEvent event) {
        CCScene scene = runningScene;
        if (scene != null) {
            dispatch(scene, event);
        }
    }

    private static void dispatch(CCNode node, MotionEvent event) {
        for (CCNode child : node.getChildren()) {
            if (child instanceof CCLayer && ((CCLayer) child).isTouchEnabled() && child.isRunning()) {
                CCLayer layer = (CCLayer) child;
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_POINTER_DOWN:
                        layer.ccTouchesBegan(event);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        layer.ccTouchesMoved(event);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:
                        layer.ccTouchesEnded(event);
                        break;
                    default:
                        break;
                }
            }
            dispatch(child, event);
        }
    }
}
