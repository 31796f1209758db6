/*
 * Process-wide holder of the bus Dagger component. init creates the single BusModule with
 * double-checked locking. onEnterScope builds a fresh BusComponent from the parent MainComponent
 * and queues a BusGsonInitializer, while onExitScope and clear drop the component, so component
 * and getInjector return null outside an active scope.
 */
package com.valvaro.bus.core;

import android.content.Context;

import com.zalreto.di.MainComponent;
import com.zalreto.scope.BaseScopeProvider;
import com.zalreto.scope.ScopeListener;
import com.zalreto.init.ModuleInitListener;
import com.zalreto.utilities.log.Logger;
import com.valvaro.bus.component.BusComponent;
import com.valvaro.bus.component.DaggerBusComponent;

import java.util.List;

public final class BusModule implements ScopeListener {


    /**
     * volatile so the unsynchronized first check in init never sees a partly built instance.
     */
    private static volatile BusModule instance;
    private final Context context;
    private final Logger utilities;
    private MainComponent scopeGraph;
    private BusComponent busComponent;

    private BusModule(Context context, Logger Utilities) {
        this.context = context;
        this.utilities = Utilities;
    }


    /**
     * Returns null until init has run.
     */
    public static BusModule getInstance() {
        return instance;
    }

    public BusComponent component() {
        return busComponent;
    }


    public BusComponent getInjector() {
        return busComponent;
    }

    public void clear() {
        this.busComponent = null;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static BusModule init(Context context) {
        if (BusModule.instance == null) {
            synchronized (BusModule.class) {
                if (BusModule.instance == null) {
                    BusModule.instance = new BusModuleBuilder(context).build();
                }
            }
        }
        return BusModule.instance;
    }

    @Override
    public void onEnterScope(List<ModuleInitListener> list, MainComponent graph) {
        // Each scope entry replaces any previous component; the BusApiModule is defaulted inside
        // build.
        this.busComponent = DaggerBusComponent.builder()
                .graph(graph)
                .build();

        list.add(new BusGsonInitializer());
    }


    @Override
    public void onExitScope() {
        this.busComponent = null;
    }

    public static class BusModuleBuilder extends BaseScopeProvider {

        public BusModuleBuilder(Context context) {
            super(context);
        }

        @Override
        public BusModule build() {
            // context and logger are not declared here, so they come from BaseScopeProvider,
            // filled from the context given to the constructor.
            return new BusModule(context, logger);
        }
    }
}
