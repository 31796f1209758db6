/*
 * A Dagger factory for the product detail module's Logger. Each get calls providePreferences
 * again, which returns a new DefaultLogger, and a null result raises NullPointerException because
 * the binding is not @Nullable.
 */
package com.valvaro.bullion.core;

import com.zalreto.utilities.log.Logger;

import dagger.internal.Factory;

public final class BullionProductDetailPreferencesFactory implements Factory<Logger> {
    private final BullionProductDetailModule module;

    public BullionProductDetailPreferencesFactory(BullionProductDetailModule module) {
        // The assert only checks the module when assertions are enabled.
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

    public static Factory<Logger> create(BullionProductDetailModule module) {
        return new BullionProductDetailPreferencesFactory(module);
    }

}
