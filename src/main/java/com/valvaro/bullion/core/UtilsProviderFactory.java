/*
 * Supplies a Logger by calling BullionCoreModule.providePreferences on every get(), with no
 * caching, and throws a NullPointerException if the module returns null.
 */
package com.valvaro.bullion.core;

import com.zalreto.utilities.log.Logger;

import dagger.internal.Factory;

public final class UtilsProviderFactory implements Factory<Logger> {
    private final BullionCoreModule module;

    /**
     * The null check on the module runs only with assertions enabled.
     */
    public UtilsProviderFactory(BullionCoreModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Logger get() {
        Logger logger = module.providePreferences();
        if (logger == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return logger;
    }

    public static Factory<Logger> create(BullionCoreModule module) {
        return new UtilsProviderFactory(module);
    }
}
