/*
 * A Dagger factory for the sell module's SchedulerProvider. Each get calls provideSellScheduler,
 * which makes a new IoSchedulers, and throws NullPointerException if null comes back.
 */
package com.valvaro.bullion.core;

import dagger.internal.Factory;
import in.garmefen.rx.scheduler.SchedulerProvider;

public final class BullionSellSchedulerFactory implements Factory<SchedulerProvider> {
    private final BullionSellModule module;

    public BullionSellSchedulerFactory(BullionSellModule module) {
        // This assert only guards the module when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public SchedulerProvider get() {
        SchedulerProvider provided = module.provideSellScheduler();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<SchedulerProvider> create(BullionSellModule module) {
        return new BullionSellSchedulerFactory(module);
    }

}
