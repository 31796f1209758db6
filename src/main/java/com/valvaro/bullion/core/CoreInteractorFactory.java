/*
 * Builds a DeliveryLandingPresenter by taking a SchedulerProvider and a
 * BullionDeliveryLandingService from the given providers and passing them to
 * BullionCoreModule3.provideCoreInteractor, which constructs a new presenter on every call. The
 * factory holds no instance, so two get() calls return two presenters unless a scoped provider
 * wraps it.
 */
package com.valvaro.bullion.core;

import com.valvaro.bullion.api.BullionDeliveryLandingService;
import com.valvaro.bullion.presenter.DeliveryLandingPresenter;

import dagger.internal.Factory;
import in.garmefen.rx.scheduler.SchedulerProvider;
import javax.inject.Provider;

public final class CoreInteractorFactory implements Factory<DeliveryLandingPresenter> {
    private final BullionCoreModule3 module;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<BullionDeliveryLandingService> serviceProvider;

    /**
     * The null checks run only with assertions enabled; without them a null provider surfaces as
     * an exception on the first get().
     */
    public CoreInteractorFactory(BullionCoreModule3 module, Provider<SchedulerProvider> schedulerProvider, Provider<BullionDeliveryLandingService> serviceProvider) {
        assert module != null;
        this.module = module;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public DeliveryLandingPresenter get() {
        // The scheduler provider is asked first, then the service provider.
        DeliveryLandingPresenter presenter = module.provideCoreInteractor(schedulerProvider.get(), serviceProvider.get());
        if (presenter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return presenter;
    }

    public static Factory<DeliveryLandingPresenter> create(BullionCoreModule3 module, Provider<SchedulerProvider> schedulerProvider, Provider<BullionDeliveryLandingService> serviceProvider) {
        return new CoreInteractorFactory(module, schedulerProvider, serviceProvider);
    }
}
