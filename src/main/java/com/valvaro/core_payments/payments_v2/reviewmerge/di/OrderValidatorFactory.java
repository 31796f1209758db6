/*
 * Adapts OrderReviewModule.provideOrderValidator to a Factory, so each get() asks the module for a
 * view state. A null result becomes a NullPointerException instead of being returned.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.di;

import com.valvaro.core_payments.payments_v2.reviewmerge.view.MergedOrderViewState;

import dagger.internal.Factory;

public final class OrderValidatorFactory implements Factory<MergedOrderViewState> {

    private final OrderReviewModule module;

    public OrderValidatorFactory(OrderReviewModule module) {

        assert module != null;

        this.module = module;

    }

    @Override
    public MergedOrderViewState get() {
        // Every call goes to the module, so any caching depends on the provider that wraps this
        // factory.
        MergedOrderViewState merchantOrderValidator = module.provideOrderValidator();
        if (merchantOrderValidator == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return merchantOrderValidator;
    }

    public static Factory<MergedOrderViewState> create(OrderReviewModule module) {
        return new OrderValidatorFactory(module);
    }

}
