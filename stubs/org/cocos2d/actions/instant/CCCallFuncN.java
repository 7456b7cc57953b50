/* Stand-in for the cocos2d-android engine (no registry serves it): written from the game's calls alone. Nothing is drawn or heard. */
package org.cocos2d.actions.instant;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import org.cocos2d.config.ccMacros;

/** Calls the public one-argument method of that name on its object, with the node it runs on. */
public class CCCallFuncN extends CCInstantAction {
    private final Object object;
    private final String name;
    private boolean called;

    protected CCCallFuncN(Object object, String name) {
        this.object = object;
        this.name = name;
    }

    public static CCCallFuncN action(Object object, String name) {
        return new CCCallFuncN(object, name);
    }

    @Override
    public void startWithTarget(org.cocos2d.nodes.CCNode node) {
        super.startWithTarget(node);
        called = false;
    }

    @Override
    public void update(float t) {
        if (called) {
            return;
        }
        called = true;
        for (Method m : object.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == 1
                    && m.getParameterTypes()[0].isInstance(target)) {
                try {
                    m.invoke(object, target);
                } catch (InvocationTargetException e) {
                    ccMacros.report("CCCallFuncN " + name, e.getCause());
                } catch (IllegalAccessException e) {
                    ccMacros.report("CCCallFuncN " + name, e);
                }
                return;
            }
        }
        ccMacros.report("no method " + name + "(Object) on " + object.getClass().getName(), new NoSuchMethodException(name));
    }
}
