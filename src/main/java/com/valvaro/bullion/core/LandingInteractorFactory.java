/*
 * Creates a BuyLandingPresenter by taking values from a SchedulerProvider provider and a
 * BullionBuyLandingService provider and passing them to
 * BullionLandingModule.provideLandingInteractor, which returns a new presenter each call. No
 * instance is kept here, so getting one presenter per component needs a scoped wrapper around this
 * factory.
 */
package com.valvaro.bullion.core;

import com.valvaro.bullion.api.BullionBuyLandingService;
import com.valvaro.bullion.presenter.BuyLandingPresenter;

import dagger.internal.Factory;
import in.garmefen.rx.scheduler.SchedulerProvider;
import javax.inject.Provider;

public final class LandingInteractorFactory implements Factory<BuyLandingPresenter> {
    private final BullionLandingModule module;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<BullionBuyLandingService> serviceProvider;

    /**
     * The asserts guard against null only when assertions are enabled.
     */
    public LandingInteractorFactory(BullionLandingModule module, Provider<SchedulerProvider> schedulerProvider, Provider<BullionBuyLandingService> serviceProvider) {
        assert module != null;
        this.module = module;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public BuyLandingPresenter get() {
        // The scheduler is fetched before the service, following Java's left-to-right argument
        // order.
        BuyLandingPresenter presenter = module.provideLandingInteractor(schedulerProvider.get(), serviceProvider.get());
        if (presenter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return presenter;
    }

    public static Factory<BuyLandingPresenter> create(BullionLandingModule module, Provider<SchedulerProvider> schedulerProvider, Provider<BullionBuyLandingService> serviceProvider) {
        return new LandingInteractorFactory(module, schedulerProvider, serviceProvider);
    }
}
