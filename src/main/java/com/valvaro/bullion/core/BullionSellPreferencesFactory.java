/*
 * A Dagger factory that wraps BullionSellModule.providePreferences. Every get calls the module,
 * which returns a new DefaultLogger, and a null result becomes a NullPointerException.
 */
package com.valvaro.bullion.core;

import com.zalreto.utilities.log.Logger;

import dagger.internal.Factory;

public final class BullionSellPreferencesFactory implements Factory<Logger> {
    private final BullionSellModule module;

    public BullionSellPreferencesFactory(BullionSellModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Logger get() {
        Logger provided = module.providePreferences();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<Logger> create(BullionSellModule module) {
        return new BullionSellPreferencesFactory(module);
    }

}
