/*
 * Process-wide holder for the subscription order-review component and the application context.
 * init creates the single instance lazily through Builder, and getInstance returns null until
 * then. The component exists only between onEnterScope and either onExitScope or clear(), so
 * component() and getInjector() return null outside that window. Entering the scope also adds a
 * GsonAdapterRegistrar to the init listeners.
 */
package com.valvaro.subscription.core;

import android.content.Context;

import com.zalreto.di.MainComponent;
import com.zalreto.scope.BaseScopeProvider;
import com.zalreto.scope.ScopeListener;
import com.zalreto.init.ModuleInitListener;
import com.zalreto.utilities.log.Logger;
import com.valvaro.subscription.di.components.SubscriptionOrderReviewComponent;

import java.util.List;

public class SubscriptionModule implements ScopeListener{

    private final Context context;
    private final Logger config;
    private MainComponent scope;
    private SubscriptionOrderReviewComponent injector;
    private static volatile SubscriptionModule instance;

    private SubscriptionModule(Context context, Logger config) {
        this.context = context;
        this.config = config;
    }

    public static SubscriptionModule getInstance() {
        return instance;
    }

    public SubscriptionOrderReviewComponent component() {
        return injector;
    }

    public SubscriptionOrderReviewComponent getInjector() {
        return injector;
    }

    public void clear() {
        injector = null;
    }

    public Context getContext() {
        return context;
    }

    public static SubscriptionModule init(Context context) {
        // Double-checked locking on the volatile instance. Later calls return the existing module
        // and ignore the context they are given.
        if(instance == null) {
            synchronized (SubscriptionModule.class) {
                if(instance == null) {
                    instance = new Builder(context).build();
                }
            }
        }
        return instance;
    }

    @Override
    public void onEnterScope(List<ModuleInitListener> listeners, MainComponent mainComponent) {
        injector = SubscriptionOrderReviewComponent.Initializer.create();
        listeners.add(new GsonAdapterRegistrar());
    }

    @Override
    public void onExitScope() {
        injector = null;
    }

    public static class Builder  extends BaseScopeProvider {

        /**
         * Each call builds a new module, separate from the one init stores in instance.
         */
        @Override
        public ScopeListener createScopeListener() {
            return build();
        }

        public Builder(Context context) {
            super(context);
        }

        public SubscriptionModule build() {
            return new SubscriptionModule(context, logger);
        }


    }
}
