/*
 * Exposes BullionCoreModule2.provideBullionApi as a Dagger Factory so that a component can request
 * a BullionSellLandingService. get() takes a Logger and a BullionApi from their providers on each
 * call and passes them to the module. Nothing is cached here, so each get() returns a new service
 * unless the caller wraps this factory in a scoped provider.
 */
package com.valvaro.bullion.core;

import com.zalreto.utilities.log.Logger;
import com.valvaro.bullion.api.BullionSellLandingService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BullionCoreModuleProvideBullionApiFactory implements Factory<BullionSellLandingService> {
    private final BullionCoreModule2 bullionCoreModule;
    private final Provider<Logger> utilityProvider;
    private final Provider<BullionApi> contextProvider;

    public BullionCoreModuleProvideBullionApiFactory(
            BullionCoreModule2 bullionCoreModule,
            Provider<Logger> utilityProvider,
            Provider<BullionApi> contextProvider) {
        // These asserts run only with assertions enabled; without them a null argument shows up
        // later, when get() dereferences it.
        assert bullionCoreModule != null;
        this.bullionCoreModule = bullionCoreModule;
        assert utilityProvider != null;
        this.utilityProvider = utilityProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public BullionSellLandingService get() {
        BullionSellLandingService provided =
                bullionCoreModule.provideBullionApi(utilityProvider.get(), contextProvider.get());
        // Turns a null from the module into an immediate exception instead of letting it reach the
        // caller.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static entry point that components call instead of the constructor; it returns the Factory
     * interface type.
     */
    public static Factory<BullionSellLandingService> create(
            BullionCoreModule2 bullionCoreModule,
            Provider<Logger> utilityProvider,
            Provider<BullionApi> contextProvider) {
        return new BullionCoreModuleProvideBullionApiFactory(
                bullionCoreModule, utilityProvider, contextProvider);
    }
}
