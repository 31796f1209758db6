/*
 * Exposes BullionCoreModule.provideBullionRepository as a Dagger Factory that yields a
 * BullionBankListingService. get() pulls a Logger and a BullionApi from the providers given at
 * construction, then calls the module. BullionAccountInfoComponent wraps this factory in a scoped
 * provider, so there the service is created once per component.
 */
package com.valvaro.bullion.core;

import com.zalreto.utilities.log.Logger;
import com.valvaro.bullion.api.BullionBankListingService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BullionCoreModuleProvideBullionRepositoryFactory implements Factory<BullionBankListingService> {
    private final BullionCoreModule bullionCoreModule;
    private final Provider<Logger> utilityProvider;
    private final Provider<BullionApi> apiProvider;

    public BullionCoreModuleProvideBullionRepositoryFactory(
            BullionCoreModule bullionCoreModule,
            Provider<Logger> utilityProvider,
            Provider<BullionApi> apiProvider) {
        // These asserts run only with assertions enabled; otherwise a null shows up as an
        // exception from get().
        assert bullionCoreModule != null;
        this.bullionCoreModule = bullionCoreModule;
        assert utilityProvider != null;
        this.utilityProvider = utilityProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public BullionBankListingService get() {
        BullionBankListingService provided =
                bullionCoreModule.provideBullionRepository(utilityProvider.get(), apiProvider.get());
        // A null from the module is reported here instead of being handed to consumers.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static entry point that the components use in place of the constructor.
     */
    public static Factory<BullionBankListingService> create(
            BullionCoreModule bullionCoreModule,
            Provider<Logger> utilityProvider,
            Provider<BullionApi> apiProvider) {
        return new BullionCoreModuleProvideBullionRepositoryFactory(
                bullionCoreModule, utilityProvider, apiProvider);
    }
}
