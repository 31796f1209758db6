/*
 * Exposes BullionCoreModule2.provideBullionService as a Dagger Factory that yields a
 * SellLandingPresenter. get() takes a SchedulerProvider and a BullionSellLandingService from their
 * providers, then calls the module, which builds a new presenter each time. For example, two get()
 * calls give two presenters, and if bullionApiProvider is the unscoped
 * BullionCoreModuleProvideBullionApiFactory, they also get two separate services.
 */
package com.valvaro.bullion.core;

import com.valvaro.bullion.api.BullionSellLandingService;
import com.valvaro.bullion.presenter.SellLandingPresenter;
import dagger.internal.Factory;
import in.garmefen.rx.scheduler.SchedulerProvider;
import javax.inject.Provider;

public final class BullionCoreModuleProvideBullionServiceFactory implements Factory<SellLandingPresenter> {
    private final BullionCoreModule2 bullionCoreModule;
    private final Provider<SchedulerProvider> garmeFenProvider;
    private final Provider<BullionSellLandingService> bullionApiProvider;

    public BullionCoreModuleProvideBullionServiceFactory(
            BullionCoreModule2 bullionCoreModule,
            Provider<SchedulerProvider> garmeFenProvider,
            Provider<BullionSellLandingService> bullionApiProvider) {
        // These asserts run only with assertions enabled; without them a null reaches get() and
        // fails there.
        assert bullionCoreModule != null;
        this.bullionCoreModule = bullionCoreModule;
        assert garmeFenProvider != null;
        this.garmeFenProvider = garmeFenProvider;
        assert bullionApiProvider != null;
        this.bullionApiProvider = bullionApiProvider;
    }

    @Override
    public SellLandingPresenter get() {
        SellLandingPresenter provided =
                bullionCoreModule.provideBullionService(garmeFenProvider.get(), bullionApiProvider.get());
        // Turns a null from the module into an immediate exception instead of letting it reach the
        // caller.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static entry point that returns the Factory interface type.
     */
    public static Factory<SellLandingPresenter> create(
            BullionCoreModule2 bullionCoreModule,
            Provider<SchedulerProvider> garmeFenProvider,
            Provider<BullionSellLandingService> bullionApiProvider) {
        return new BullionCoreModuleProvideBullionServiceFactory(
                bullionCoreModule, garmeFenProvider, bullionApiProvider);
    }
}
