/*
 * A Dagger factory that builds a BullionProductDetailService. It takes a Logger and a BullionApi
 * from its providers and passes both to the module's provideProductDetailDataSource. A null result
 * becomes a NullPointerException. Every get reaches the module and nothing is cached here, so
 * whether the service is shared depends on how this factory is wrapped.
 */
package com.valvaro.bullion.core;

import com.zalreto.utilities.log.Logger;
import com.valvaro.bullion.api.BullionProductDetailService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BullionProductDetailRepositoryFactory implements Factory<BullionProductDetailService> {
    private final BullionProductDetailModule module;

    private final Provider<Logger> preferencesProvider;

    private final Provider<BullionApi> bullionProvider;

    public BullionProductDetailRepositoryFactory(BullionProductDetailModule module, Provider<Logger> preferencesProvider, Provider<BullionApi> bullionProvider) {
        assert module != null;
        this.module = module;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert bullionProvider != null;
        this.bullionProvider = bullionProvider;
    }

    @Override
    public BullionProductDetailService get() {
        // Java evaluates arguments left to right, so the Logger is fetched before the BullionApi.
        // If either provider throws, the module method is never called.
        BullionProductDetailService provided = module.provideProductDetailDataSource(preferencesProvider.get(), bullionProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<BullionProductDetailService> create(BullionProductDetailModule module, Provider<Logger> preferencesProvider, Provider<BullionApi> bullionProvider) {
        return new BullionProductDetailRepositoryFactory(module, preferencesProvider, bullionProvider);
    }

}
