/*
 * A Dagger factory for the product detail SchedulerProvider. Each get calls
 * provideProductDetailScheduler, which builds a new IoSchedulers, and throws NullPointerException
 * if the result is null.
 */
package com.valvaro.bullion.core;

import dagger.internal.Factory;
import in.garmefen.rx.scheduler.SchedulerProvider;

public final class BullionProductDetailSchedulerFactory implements Factory<SchedulerProvider> {
    private final BullionProductDetailModule module;

    public BullionProductDetailSchedulerFactory(BullionProductDetailModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SchedulerProvider get() {
        // Nothing is stored in this class, so repeated calls return distinct scheduler objects.
        SchedulerProvider provided = module.provideProductDetailScheduler();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<SchedulerProvider> create(BullionProductDetailModule module) {
        return new BullionProductDetailSchedulerFactory(module);
    }

}
