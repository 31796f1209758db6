/*
 * Supplies OutstationV2SearchHelper through the module's provideConfigHolder, which builds a new
 * helper each time; get() keeps nothing, so two calls give two helpers.
 */
package com.valvaro.outstationv2.mvp.di;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class ConfigHolderFactory implements Factory<com.valvaro.outstationv2.support.OutstationV2SearchHelper> {
    private final OutstationV2Module module;

    public ConfigHolderFactory(OutstationV2Module module) {
        // Checked only with assertions enabled; with them off, a null module fails at the first
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public com.valvaro.outstationv2.support.OutstationV2SearchHelper get() {
        com.valvaro.outstationv2.support.OutstationV2SearchHelper provided = module.provideConfigHolder();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<com.valvaro.outstationv2.support.OutstationV2SearchHelper> create(OutstationV2Module module) {
        return new ConfigHolderFactory(module);
    }
}
