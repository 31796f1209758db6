/*
 * Supplies the Logger binding by calling the module's provideSchedulers, which returns a
 * DefaultLogger; each get() calls the module again.
 */
package com.valvaro.outstationv2.mvp.di;

import com.zalreto.utilities.log.Logger;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class SchedulersFactory implements Factory<Logger> {
    private final OutstationV2Module module;

    public SchedulersFactory(OutstationV2Module module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Logger get() {
        Logger provided = module.provideSchedulers();
        // A null from the module becomes a NullPointerException instead of an injected null
        // Logger.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<Logger> create(OutstationV2Module module) {
        return new SchedulersFactory(module);
    }
}
