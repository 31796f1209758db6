/*
 * Keeps the recharge module as a lazily created, process-wide singleton that owns the injector for
 * its scope. init() builds the instance once through RechargeModuleBuilder, and the builder's
 * createScopeListener() hands that same instance to the scope framework. Entering the scope builds
 * the injector and registers an init listener, while onExitScope() or clear() drops it. As a
 * result, getInjector() returns null outside a scope, and getInstance() returns null before
 * init().
 */
package com.valvaro.recharge.core;

import android.content.Context;

import com.zalreto.di.MainComponent;
import com.zalreto.scope.BaseScopeProvider;
import com.zalreto.scope.ScopeListener;
import com.zalreto.init.ModuleInitListener;
import com.zalreto.utilities.log.Logger;
import com.valvaro.recharge.di.component.RechargeComponent;
import com.valvaro.recharge.di.component.RechargeInjector;

import java.util.List;

public final class RechargeModule implements ScopeListener {

    /**
     * Volatile so that threads reading it outside the synchronized block in init() see a fully
     * constructed instance, which double-checked locking needs.
     */
    private static volatile RechargeModule instance;
    private final Logger utilities;

    private RechargeInjector injector;
    private Context context;
    private MainComponent graph;

    private RechargeModule(Context context, Logger utilities) {
        this.context = context;
        this.utilities = utilities;
    }

    public static RechargeModule getInstance() {
        return instance;
    }

    public RechargeInjector getInjector() {
        return injector;
    }

    public void clear() {
        injector = null;
    }

    public Context getContext() {
        return context;
    }

    public static RechargeModule init(Context context) {
        if (instance == null) {
            synchronized (RechargeModule.class) {
                if (instance == null) {
                    instance = new RechargeModuleBuilder(context).build();
                }
            }
        }
        return instance;
    }

    @Override
    public void onEnterScope(List<ModuleInitListener> list, MainComponent moduleInitListeners) {
        // The second parameter, despite its name, is the main component graph; a null value makes
        // graph() throw NullPointerException. A fresh injector is built on each entry, so each
        // scope gets its own RechargeApi instance.
        injector = RechargeComponent.builder().graph(moduleInitListeners).build();
        list.add(new RechargeInitListener());
    }

    @Override
    public void onExitScope() {
        injector = null;
    }

    public static class RechargeModuleBuilder extends BaseScopeProvider {

        public RechargeModuleBuilder(Context context) {
            super(context);
        }

        public RechargeModule build() {
            return new RechargeModule(context, logger);
        }

        /**
         * Returns the singleton stored by init(), creating it on first use.
         */
        @Override
        public ScopeListener createScopeListener() {
            return init(context);
        }
    }
}
