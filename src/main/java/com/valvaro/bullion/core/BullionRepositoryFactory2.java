/*
 * Produces a BankListingPresenter by taking a SchedulerProvider and a BullionBankListingService
 * from their providers and passing both to BullionCoreModule.provideBullionService. Nothing is
 * cached here: every get() asks both providers and the module again. Any sharing of instances
 * depends on the providers passed in or on a scoped wrapper around this factory.
 */
package com.valvaro.bullion.core;

import com.valvaro.bullion.api.BullionBankListingService;
import com.valvaro.bullion.presenter.BankListingPresenter;

import dagger.internal.Factory;
import in.garmefen.rx.scheduler.SchedulerProvider;
import javax.inject.Provider;

public final class BullionRepositoryFactory2 implements Factory<BankListingPresenter> {
    private final BullionCoreModule module;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<BullionBankListingService> serviceProvider;

    /**
     * The asserts check for null only when assertions are enabled.
     */
    public BullionRepositoryFactory2(BullionCoreModule module, Provider<SchedulerProvider> schedulerProvider, Provider<BullionBankListingService> serviceProvider) {
        assert module != null;
        this.module = module;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public BankListingPresenter get() {
        // Java evaluates arguments left to right, so the scheduler provider is queried before the
        // service provider.
        BankListingPresenter presenter = module.provideBullionService(schedulerProvider.get(), serviceProvider.get());
        // A null from the module is turned into an exception here instead of being injected.
        if (presenter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return presenter;
    }

    public static Factory<BankListingPresenter> create(BullionCoreModule module, Provider<SchedulerProvider> schedulerProvider, Provider<BullionBankListingService> serviceProvider) {
        return new BullionRepositoryFactory2(module, schedulerProvider, serviceProvider);
    }
}
