/*
 * A Dagger factory that builds a BullionUserOrdersService for the sell module. get reads a Logger
 * and a BullionApi from its providers, passes them to provideSellRepository, and throws
 * NullPointerException if the result is null. Each call reaches the module, so whether the service
 * is shared depends on how this factory is wrapped.
 */
package com.valvaro.bullion.core;

import com.zalreto.utilities.log.Logger;
import com.valvaro.bullion.api.BullionUserOrdersService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BullionSellRepositoryFactory implements Factory<BullionUserOrdersService> {
    private final BullionSellModule module;

    private final Provider<Logger> preferencesProvider;

    private final Provider<BullionApi> bullionProvider;

    public BullionSellRepositoryFactory(BullionSellModule module, Provider<Logger> preferencesProvider, Provider<BullionApi> bullionProvider) {
        assert module != null;
        this.module = module;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert bullionProvider != null;
        this.bullionProvider = bullionProvider;
    }

    @Override
    public BullionUserOrdersService get() {
        // Java's left-to-right argument order fetches the Logger before the BullionApi. An
        // exception from either means no service is built.
        BullionUserOrdersService provided = module.provideSellRepository(preferencesProvider.get(), bullionProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<BullionUserOrdersService> create(BullionSellModule module, Provider<Logger> preferencesProvider, Provider<BullionApi> bullionProvider) {
        return new BullionSellRepositoryFactory(module, preferencesProvider, bullionProvider);
    }

}
