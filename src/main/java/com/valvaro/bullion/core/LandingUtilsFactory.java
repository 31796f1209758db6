/*
 * Turns BullionLandingModule.provideLandingUtils into a Logger factory. Every get() calls the
 * module, which returns a new DefaultLogger, and a null result throws instead of being injected.
 */
package com.valvaro.bullion.core;

import com.zalreto.utilities.log.Logger;

import dagger.internal.Factory;

public final class LandingUtilsFactory implements Factory<Logger> {
    private final BullionLandingModule module;

    public LandingUtilsFactory(BullionLandingModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Logger get() {
        Logger logger = module.provideLandingUtils();
        if (logger == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return logger;
    }

    public static Factory<Logger> create(BullionLandingModule module) {
        return new LandingUtilsFactory(module);
    }
}
