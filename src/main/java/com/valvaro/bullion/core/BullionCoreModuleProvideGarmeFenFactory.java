/*
 * Exposes BullionCoreModule2.provideGarmeFenClient as a Factory; each get() returns the new
 * IoSchedulers that the module creates, unless the caller wraps this factory in a scoped provider.
 */
package com.valvaro.bullion.core;

import dagger.internal.Factory;
import in.garmefen.rx.scheduler.SchedulerProvider;

public final class BullionCoreModuleProvideGarmeFenFactory implements Factory<SchedulerProvider> {
    private final BullionCoreModule2 bullionCoreModule;

    public BullionCoreModuleProvideGarmeFenFactory(BullionCoreModule2 bullionCoreModule) {
        assert bullionCoreModule != null;
        this.bullionCoreModule = bullionCoreModule;
    }

    @Override
    public SchedulerProvider get() {
        // The module builds a new IoSchedulers on every call, so this factory never reuses one.
        SchedulerProvider provided = bullionCoreModule.provideGarmeFenClient();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<SchedulerProvider> create(BullionCoreModule2 bullionCoreModule) {
        return new BullionCoreModuleProvideGarmeFenFactory(bullionCoreModule);
    }
}
