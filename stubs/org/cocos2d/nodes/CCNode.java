/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.nodes;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.cocos2d.actions.base.CCAction;
import org.cocos2d.config.ccMacros;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

/**
 * A node of the one tree: scene > layers > sprites and labels. Its lists take changes from the
 * game's own threads while frames run.
 */
public class CCNode {
    private final CopyOnWriteArrayList<CCNode> children = new CopyOnWriteArrayList<CCNode>();
    private final CopyOnWriteArrayList<CCAction> actions = new CopyOnWriteArrayList<CCAction>();
    private final CopyOnWriteArrayList<Schedule> schedules = new CopyOnWriteArrayList<Schedule>();
    private CCNode parent;
    private int zOrder;
    private int tag = -1;
    private boolean running;
    private boolean visible = true;
    protected CGPoint position = CGPoint.zero();
    protected CGSize contentSize = CGSize.make(0, 0);
    /** Where the position lies in the node's own box: the centre for sprites, the corner for layers. */
    protected float anchor;
    private float scaleX = 1, scaleY = 1, rotation;

    private static final class Schedule {
        final String name;
        final Method method;
        final float interval;
        float elapsed;

        Schedule(String name, Method method, float interval) {
            this.name = name;
            this.method = method;
            this.interval = interval;
        }
    }

    public void addChild(CCNode child) {
        addChild(child, 0);
    }

    public void addChild(CCNode child, int z) {
        addChild(child, z, child.tag);
    }

    public void addChild(CCNode child, int z, int tag) {
        synchronized (CCNode.class) {
            // Unlike cocos2d, which asserts that an added child has no parent yet, this stub
            // quietly takes the child off its old parent first and then adds it here.
            if (child.parent != null) {
                child.parent.removeChild(child, false);
            }
            child.zOrder = z;
            child.tag = tag;
            int at = 0;
            while (at < children.size() && children.get(at).zOrder <= z) {
                at++;
            }
            children.add(at, child);
            child.parent = this;
            if (running) {
                child.onEnter();
            }
        }
    }

    public void removeChild(CCNode child, boolean cleanup) {
        synchronized (CCNode.class) {
            if (!children.remove(child)) {
                return;
            }
            child.parent = null;
            if (child.running) {
                child.onExit();
            }
            if (cleanup) {
                child.cleanup();
            }
        }
    }

    public List<CCNode> getChildren() {
        return new ArrayList<CCNode>(children);
    }

    public CCNode getParent() {
        return parent;
    }

    public void cleanup() {
        stopAllActions();
        schedules.clear();
        for (CCNode child : children) {
            child.cleanup();
        }
    }

    public void onEnter() {
        running = true;
        for (CCNode child : children) {
            child.onEnter();
        }
    }

    public void onExit() {
        running = false;
        for (CCNode child : children) {
            child.onExit();
        }
    }

    public boolean isRunning() {
        return running;
    }

    /** One frame: this node's schedules and actions, then its children's. */
    public void tick(float dt) {
        if (!running) {
            return;
        }
        for (Schedule s : schedules) {
            if (!running) {
                return;
            }
            s.elapsed += dt;
            if (s.elapsed >= s.interval && schedules.contains(s)) {
                float step = s.elapsed;
                s.elapsed = 0;
                try {
                    s.method.invoke(this, step);
                } catch (InvocationTargetException e) {
                    ccMacros.report("schedule " + s.name, e.getCause());
                } catch (IllegalAccessException e) {
                    ccMacros.report("schedule " + s.name, e);
                }
            }
        }
        for (CCAction a : actions) {
            if (!running) {
                return;
            }
            a.step(dt);
            if (a.isDone()) {
                a.stop();
                actions.remove(a);
            }
        }
        for (CCNode child : children) {
            child.tick(dt);
        }
    }

    public void schedule(String name) {
        schedule(name, 0);
    }

    public void schedule(String name, float interval) {
        try {
            Method m = getClass().getMethod(name, float.class);
            unschedule(name);
            schedules.add(new Schedule(name, m, interval));
        } catch (NoSuchMethodException e) {
            ccMacros.report("no method " + name + "(float) to schedule", e);
        }
    }

    public void scheduleUpdate() {
        schedule("update");
    }

    public void unschedule(String name) {
        for (Schedule s : schedules) {
            if (s.name.equals(name)) {
                schedules.remove(s);
            }
        }
    }

    public CCAction runAction(CCAction action) {
        // Unlike cocos2d, which runs and returns the very action passed in, this stub runs a copy
        // and returns the original, so stopAction looks for a match on either one.
        CCAction run = action.copy();
        run.startWithTarget(this);
        actions.add(run);
        return action;
    }

    public void stopAction(CCAction action) {
        for (CCAction a : actions) {
            if (a.getOriginal() == action || a == action) {
                a.stop();
                actions.remove(a);
            }
        }
    }

    public void stopAllActions() {
        for (CCAction a : actions) {
            a.stop();
        }
        actions.clear();
    }

    public CGPoint getPosition() {
        return CGPoint.ccp(position.x, position.y);
    }

    public void setPosition(CGPoint p) {
        position = CGPoint.ccp(p.x, p.y);
    }

    public void setPosition(float x, float y) {
        position = CGPoint.ccp(x, y);
    }

    public CGSize getContentSize() {
        return CGSize.make(contentSize.width, contentSize.height);
    }

    public void setContentSize(CGSize size) {
        contentSize = CGSize.make(size.width, size.height);
    }

    public CGRect getBoundingBox() {
        // Only the scale and one anchor value shared by both axes go into this box; cocos2d
        // applies the node's full transform, rotation included, so here a rotated node's box does
        // not change.
        float w = contentSize.width * scaleX, h = contentSize.height * scaleY;
        return CGRect.make(position.x - w * anchor, position.y - h * anchor, w, h);
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getZOrder() {
        return zOrder;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScale(float s) {
        scaleX = scaleY = s;
    }

    public void setScaleX(float s) {
        scaleX = s;
    }

    public void setScaleY(float s) {
        scaleY = s;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float r) {
        rotation = r;
    }
}
