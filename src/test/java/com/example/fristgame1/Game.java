package com.example.fristgame1;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.robolectric.Robolectric;

/** Starts the game as Android does and plays a player's touches on it, for the tests and the launcher. */
public class Game {
    public final MainActivity activity;

    public Game() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public View view() {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Idles the main looper that many seconds, so that frames run. */
    public void waitSeconds(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** A touch at view pixels (y down), as a finger gives it. */
    public void touch(float x, float y) {
        send(MotionEvent.ACTION_DOWN, x, y);
        send(MotionEvent.ACTION_UP, x, y);
    }

    public void drag(float x1, float y1, float x2, float y2) {
        send(MotionEvent.ACTION_DOWN, x1, y1);
        for (int i = 1; i <= 10; i++) {
            send(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
        }
        send(MotionEvent.ACTION_UP, x2, y2);
    }

    /** A touch on the centre of a node that shows on the screen. */
    public void tap(CCNode node) {
        CGRect box = box(node);
        touch(box.origin.x + box.size.width / 2, 800 - (box.origin.y + box.size.height / 2));
    }

    private void send(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view().dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows a layer as the game does, in a scene of its own. */
    public <T extends CCLayer> T show(T layer) {
        CCScene scene = CCScene.node();
        scene.addChild(layer);
        CCDirector.sharedDirector().replaceScene(scene);
        waitSeconds(0.1);
        return layer;
    }

    /** A node's box in screen units. */
    public static CGRect box(CCNode node) {
        CGRect box = node.getBoundingBox();
        for (CCNode p = node.getParent(); p != null; p = p.getParent()) {
            CGRect pb = p.getBoundingBox();
            box.origin = CGPoint.ccp(box.origin.x + pb.origin.x, box.origin.y + pb.origin.y);
        }
        return box;
    }

    public static CCScene scene() {
        return CCDirector.sharedDirector().getRunningScene();
    }

    /** The running scene's layers. */
    public static List<CCLayer> layers() {
        List<CCLayer> layers = new ArrayList<CCLayer>();
        for (CCNode n : scene().getChildren()) {
            if (n instanceof CCLayer) {
                layers.add((CCLayer) n);
            }
        }
        return layers;
    }

    @SuppressWarnings("unchecked")
    public static <T extends CCLayer> T layer(Class<T> type) {
        for (CCLayer l : layers()) {
            if (type.isInstance(l)) {
                return (T) l;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + describe());
    }

    /** The texts of the labels that show on the screen. */
    public static List<String> texts() {
        List<String> texts = new ArrayList<String>();
        collect(scene(), texts);
        return texts;
    }

    private static void collect(CCNode node, List<String> texts) {
        if (!node.getVisible()) {
            return;
        }
        if (node instanceof CCLabel && !((CCLabel) node).getString().trim().isEmpty()
                && CGRect.intersects(box(node), CGRect.make(0, 0, 1600, 800))) {
            texts.add(((CCLabel) node).getString().trim());
        }
        for (CCNode child : node.getChildren()) {
            collect(child, texts);
        }
    }

    public static String describe() {
        StringBuilder s = new StringBuilder(scene().getClass().getSimpleName()).append(" layers:");
        for (CCLayer l : layers()) {
            s.append(' ').append(l.getClass().getSimpleName());
        }
        return s.append(" labels: ").append(texts()).toString();
    }
}
