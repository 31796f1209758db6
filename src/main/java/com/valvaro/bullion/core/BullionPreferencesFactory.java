package com.valvaro.bullion.core;

import com.zalreto.utilities.log.Logger;

import dagger.internal.Factory;

/**
 * Supplies the Logger through BullionLockerModule.provideLogger.
 */
public final class BullionPreferencesFactory implements Factory<Logger> {
    private final BullionLockerModule module;

    public BullionPreferencesFactory(BullionLockerModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Logger get() {
        Logger provided = module.provideLogger();
        // Null results fail fast, because the provider is not marked @Nullable.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<Logger> create(BullionLockerModule module) {
        return new BullionPreferencesFactory(module);
    }

}
