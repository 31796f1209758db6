/*
 * A Dagger factory whose get calls the module on every request, with no caching of its own. It
 * turns a null result into a NullPointerException because the binding is not marked @Nullable.
 */
package com.valvaro.bullion.core;

import com.zalreto.utilities.log.Logger;

import dagger.internal.Factory;

/**
 * Supplies the Logger through BullionModule2.provideZalretoUtilities.
 */
public final class BullionPreferencesFactory implements Factory<Logger> {
    private final BullionModule2 module;

    public BullionPreferencesFactory(BullionModule2 module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Logger get() {
        Logger provided = module.provideZalretoUtilities();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<Logger> create(BullionModule2 module) {
        return new BullionPreferencesFactory(module);
    }

}
