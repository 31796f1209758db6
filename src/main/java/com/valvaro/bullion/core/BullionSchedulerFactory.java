package com.valvaro.bullion.core;

import dagger.internal.Factory;
import in.garmefen.rx.scheduler.SchedulerProvider;

/**
 * Supplies the SchedulerProvider through the locker module.
 */
public final class BullionSchedulerFactory implements Factory<SchedulerProvider> {
    private final BullionLockerModule module;

    public BullionSchedulerFactory(BullionLockerModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SchedulerProvider get() {
        SchedulerProvider provided = module.provideSchedulerProvider();
        // The module must never return null; a null throws an NPE here.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<SchedulerProvider> create(BullionLockerModule module) {
        return new BullionSchedulerFactory(module);
    }

}
