/*
 * A Dagger factory that produces the ProductDetailPresenter. get fetches a SchedulerProvider and a
 * BullionProductDetailService from its providers, passes them to provideProductDetailService, and
 * throws NullPointerException on a null result. The providers decide whether the scheduler and
 * service are shared or new, since this class caches nothing.
 */
package com.valvaro.bullion.core;

import com.valvaro.bullion.api.BullionProductDetailService;
import com.valvaro.bullion.presenter.ProductDetailPresenter;

import dagger.internal.Factory;
import in.garmefen.rx.scheduler.SchedulerProvider;
import javax.inject.Provider;

public final class BullionProductDetailServiceFactory implements Factory<ProductDetailPresenter> {
    private final BullionProductDetailModule module;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<BullionProductDetailService> repositoryProvider;

    public BullionProductDetailServiceFactory(BullionProductDetailModule module, Provider<SchedulerProvider> schedulerProvider, Provider<BullionProductDetailService> repositoryProvider) {
        // The asserts only run with assertions enabled, so a null provider can otherwise slip
        // through until get.
        assert module != null;
        this.module = module;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ProductDetailPresenter get() {
        // The scheduler is fetched first and then the service. A failure in either stops the call
        // before the presenter is built.
        ProductDetailPresenter provided = module.provideProductDetailService(schedulerProvider.get(), repositoryProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ProductDetailPresenter> create(BullionProductDetailModule module, Provider<SchedulerProvider> schedulerProvider, Provider<BullionProductDetailService> repositoryProvider) {
        return new BullionProductDetailServiceFactory(module, schedulerProvider, repositoryProvider);
    }

}
