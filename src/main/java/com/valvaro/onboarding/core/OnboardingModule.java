/*
 * Keeps one process-wide onboarding module, created by init from an Android context, and responds
 * to scope changes from the host framework. Builder, a BaseScopeProvider, builds it. On entering
 * scope the module creates its own OnboardingComponent and adds an OnboardingScopeListener to the
 * caller's init listener list. On exit it drops the component.
 */
package com.valvaro.onboarding.core;

import android.content.Context;

import com.zalreto.di.MainComponent;
import com.zalreto.scope.BaseScopeProvider;
import com.zalreto.scope.ScopeListener;
import com.zalreto.init.ModuleInitListener;
import com.zalreto.utilities.log.Logger;
import com.valvaro.onboarding.di.OnboardingComponent;

import java.util.List;

public final class OnboardingModule implements ScopeListener {

    /**
     * Volatile so that the double-checked locking in init publishes a fully constructed instance
     * to other threads.
     */
    private volatile static OnboardingModule instance;

    private final Context context;

    private final Logger config;

    private OnboardingComponent component;

    private MainComponent graph;

    private OnboardingModule(Context context, Logger config) {
        this.context = context;
        this.config = config;
    }

    /**
     * Returns null until init has run.
     */
    public static OnboardingModule getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public static OnboardingModule init(final Context context) {
        if (null == instance) {
            synchronized (OnboardingModule.class) {
                if (null == instance) {
                    instance = new Builder(context).build();
                }
            }
        }

        return instance;
    }

    @Override
    public void onEnterScope(List<ModuleInitListener> initListeners, MainComponent graph) {
        // The component is built from ZalretoApplication's main component, so the application
        // graph must already exist; a null graph makes the builder's graph setter throw
        // NullPointerException.
        component = OnboardingComponent.OnboardingComponentFactory.create();
        initListeners.add(new OnboardingScopeListener());
    }

    @Override
    public void onExitScope() {
        // Cleared so that the next onEnterScope builds a fresh component.
        component = null;
    }

    public static class Builder extends BaseScopeProvider {
        @Override
        public ScopeListener createScopeListener() {
            // Returns a newly built module, separate from the one stored by init.
            return build();
        }

        public Builder(Context context) {
            super(context);
        }

        /**
         * context and logger come from BaseScopeProvider, since Builder declares no fields of its
         * own.
         */
        public OnboardingModule build() {
            return new OnboardingModule(context, logger);
        }
    }
}
