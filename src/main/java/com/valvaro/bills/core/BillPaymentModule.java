/*
 * Keeps a process-wide singleton holding the application Context and logger. While its scope is
 * active, it also holds a BillPaymentComponent built on top of the main component. init must run
 * first, because getInstance returns null until then. onEnterScope builds the component and
 * registers a BillPaymentScopeListener, and onExitScope drops it, so getInjector returns null
 * outside that window and after clear.
 */
package com.valvaro.bills.core;

import android.content.Context;

import com.zalreto.di.MainComponent;
import com.zalreto.scope.BaseScopeProvider;
import com.zalreto.scope.ScopeListener;
import com.zalreto.init.ModuleInitListener;
import com.zalreto.utilities.log.Logger;

import com.valvaro.bills.network.component.BillPaymentComponent;
import com.valvaro.bills.network.component.BillPaymentComponentImpl;

import java.util.List;

public class BillPaymentModule implements ScopeListener {
    /**
     * volatile, so the double-checked locking in init publishes a fully built module to other
     * threads.
     */
    private static volatile BillPaymentModule instance = null;
    private final Context context;
    private final Logger utilities;
    private MainComponent scope;
    private BillPaymentComponent injector;

    private BillPaymentModule(Context context, Logger utilities) {
        this.context = context;
        this.utilities = utilities;
    }

    public static BillPaymentModule getInstance() {
        return instance;
    }

    public BillPaymentComponent getInjector() {
        return injector;
    }

    public void clear() {

        injector = null;
    }

    public Context getContext() {
        return context;
    }

    public static BillPaymentModule init(Context context) {
        if (instance == null) {
            synchronized (BillPaymentModule.class) {
                // Checked again under the lock because another thread may have created the module
                // between the first check and entering the block.
                if (instance == null) {
                    instance = new Builder(context).createModule();
                }
            }
        }
        return instance;
    }

    @Override
    public void onEnterScope(List<ModuleInitListener> moduleInitListeners, MainComponent scope) {
        // Build the feature component on top of the main component.
        injector = BillPaymentComponentImpl.builder().graph(scope).build();
        moduleInitListeners.add(new BillPaymentScopeListener());

    }

    @Override
    public void onExitScope() {
        // Clean up references that are no longer needed
        injector = null;
    }

    public static class Builder extends BaseScopeProvider {

        public Builder(Context context) {
            super(context);
        }

        public BillPaymentModule createModule() {
            return new BillPaymentModule(context, logger);
        }

        @Override
        public ScopeListener createScopeListener() {
            // Builds a new module on each call; it neither reads nor sets the singleton held by
            // init.
            return createModule();
        }
    }

}
