package com.ml.architecture.mvp.presenter.view_injector;

import java.lang.reflect.InvocationTargetException;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

/**
 * Finds the wrappers that sit beside each view interface X in its package: attaching gives the
 * presenter a DecoratedX(view, threadSpec), so every view call goes through the ThreadSpec;
 * detaching gives it a NullX, whose methods do nothing, so late callbacks are harmless. A view
 * type without such wrappers is handed over as it is on attach, and as null on detach.
 */
public class ViewInjectorImp implements ViewInjector {

    public static final String DECORATED_PREFIX = "Decorated";
    public static final String NULL_PREFIX = "Null";

    public final ThreadSpec threadSpec;

    public ViewInjectorImp(final ThreadSpec threadSpec) {
        this.threadSpec = threadSpec;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> V injectView(final V v, final Class<?> typeView) {
        final Class<?> decorated = findWrapper(typeView, DECORATED_PREFIX);
        if (decorated == null) {
            return v;
        }
        try {
            return (V) decorated.getConstructor(typeView, ThreadSpec.class).newInstance(v, threadSpec);
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException
                | InvocationTargetException error) {
            throw new IllegalStateException("Can't decorate view " + typeView.getName(), error);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> V detachView(final V v, final Class<?> typeView) {
        final Class<?> nullView = findWrapper(typeView, NULL_PREFIX);
        if (nullView == null) {
            return null;
        }
        try {
            return (V) nullView.getConstructor().newInstance();
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException
                | InvocationTargetException error) {
            throw new IllegalStateException("Can't build the null view of " + typeView.getName(), error);
        }
    }

    /**
     * E.g. com.app.mvp.home.HomeView with prefix "Decorated" gives com.app.mvp.home.DecoratedHomeView.
     */
    public static Class<?> findWrapper(final Class<?> typeView, final String prefix) {
        final String name = typeView.getName();
        final int dot = name.lastIndexOf('.');
        final String wrapperName = name.substring(0, dot + 1) + prefix + name.substring(dot + 1);
        try {
            return Class.forName(wrapperName, true, typeView.getClassLoader());
        } catch (ClassNotFoundException error) {
            return null;
        }
    }
}
