/*
 * Adapts OrderReviewModule.provideOrderMapper to a Factory, so each get() asks the module for a
 * presenter. A null result becomes a NullPointerException instead of being returned.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.di;

import com.valvaro.core_payments.payments_v2.reviewmerge.presenter.MergedOrderPresenter;

import dagger.internal.Factory;

public final class OrderMapperFactory implements Factory<MergedOrderPresenter> {

    private final OrderReviewModule module;

    public OrderMapperFactory(OrderReviewModule module) {

        assert module != null;

        this.module = module;

    }

    @Override
    public MergedOrderPresenter get() {
        // Every call goes to the module, so any caching depends on the provider that wraps this
        // factory.
        MergedOrderPresenter merchantOrderValidator = module.provideOrderMapper();
        if (merchantOrderValidator == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return merchantOrderValidator;
    }

    public static Factory<MergedOrderPresenter> create(OrderReviewModule module) {
        return new OrderMapperFactory(module);
    }

}
