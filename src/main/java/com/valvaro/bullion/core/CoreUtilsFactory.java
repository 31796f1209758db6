/*
 * Exposes BullionCoreModule3.provideCoreUtils as a Logger factory. Each get() calls the module,
 * which builds a new DefaultLogger, and a null result is turned into an exception.
 */
package com.valvaro.bullion.core;

import com.zalreto.utilities.log.Logger;

import dagger.internal.Factory;

public final class CoreUtilsFactory implements Factory<Logger> {
    private final BullionCoreModule3 module;

    public CoreUtilsFactory(BullionCoreModule3 module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Logger get() {
        Logger logger = module.provideCoreUtils();
        if (logger == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return logger;
    }

    public static Factory<Logger> create(BullionCoreModule3 module) {
        return new CoreUtilsFactory(module);
    }
}
