/*
 * Holds the bullion feature's process-wide entry object and the Dagger component that exists
 * between scope entry and exit. init creates the shared instance once through Builder.
 * onEnterScope builds a BullionCoreComponent from the main component and registers a
 * BullionInitializer, and onExitScope sets the component back to null. component() returns null
 * before the first scope entry and after each exit.
 */
package com.valvaro.bullion.core;

import android.content.Context;

import com.zalreto.di.MainComponent;
import com.zalreto.scope.BaseScopeProvider;
import com.zalreto.scope.ScopeListener;
import com.zalreto.init.ModuleInitListener;
import com.zalreto.utilities.log.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

public class BullionModule implements ScopeListener {

    /**
     * volatile makes an instance written inside the lock visible to threads that read it in the
     * unlocked first check of init.
     */
    private static volatile BullionModule instance;

    /**
     * The Context is held weakly, so this long-lived object does not keep it alive; get on the
     * reference returns null once the Context has been collected.
     */
    private final WeakReference<Context> context;
    private final Logger preferences;
    private BullionCoreComponent component;

    public BullionModule(Context context, Logger preferences) {
        this.context = new WeakReference<>(context);
        this.preferences = preferences;
    }

    public static BullionModule getInstance() {
        return instance;
    }

    public BullionCoreComponent component() {
        return component;
    }

    private void clearComponent() {
        component = null;
    }

    public static BullionModule init(Context context) {
        // This is double-checked locking. The outer test skips the lock once the instance is set,
        // and the inner test stops two threads that both saw null from each creating one. The
        // context passed to any later call is ignored.
        if (instance == null) {
            synchronized (BullionModule.class) {
                if (instance == null) {
                    instance = new Builder(context).build();
                }
            }
        }
        return instance;
    }

    @Override
    public void onEnterScope(List<ModuleInitListener> moduleInitListeners, MainComponent mainComponent) {
        // This overwrites any earlier component. The builder's result is cast to
        // BullionCoreComponent.
        component = (BullionCoreComponent) BullionCoreComponent.builder()
            .graph(mainComponent)
            .build();
        moduleInitListeners.add(new BullionInitializer());
    }

    @Override
    public void onExitScope() {
        clearComponent();
    }

    private static class Builder extends BaseScopeProvider {

        public Builder(Context context) {
            super(context);
        }

        public BullionModule build() {
            // context and logger are fields inherited from BaseScopeProvider, filled from the
            // constructor's argument.
            return new BullionModule(context, logger);
        }

        @Override
        public ScopeListener createScopeListener() {
            return build();
        }
    }
}
