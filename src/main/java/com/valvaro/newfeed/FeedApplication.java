/*
 * Process-wide holder of the new feed's dependency component, created once by initialize, which
 * also queues a ModuleInitializer so the feed module joins app initialization. getInstance returns
 * null until initialize has run, and callers such as ComponentMapFunc rely on it; both scope
 * callbacks do nothing.
 */
package com.valvaro.newfeed;

import com.zalreto.di.MainComponent;
import com.zalreto.scope.ScopeListener;
import com.zalreto.init.ModuleInitListener;
import com.valvaro.newfeed.di.NewFeedComponent;

import java.util.List;

public class FeedApplication implements ScopeListener {

    private static FeedApplication instance;

    private NewFeedComponent component;

    public static void initialize(List<ModuleInitListener> initListeners) {
        if (instance == null) {
            instance = new FeedApplication();
            // Only the first call creates the instance and adds the listener; later calls change
            // nothing.
            initListeners.add(new ModuleInitializer());
        }
    }

    public static FeedApplication getInstance() {
        return instance;
    }

    private FeedApplication() {
        this.component = NewFeedComponent.Factory.create();
    }

    @Override
    public void onEnterScope(List<ModuleInitListener> initListeners, MainComponent parent) {
    }

    @Override
    public void onExitScope() {
    }

    public NewFeedComponent component() {
        return component;
    }
}
