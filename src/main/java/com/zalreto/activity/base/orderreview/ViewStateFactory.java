/*
 * Dagger factory that asks OrderReviewModule for a new view state on every get and turns a null
 * result into a NullPointerException.
 */
package com.zalreto.activity.base.orderreview;

import dagger.internal.Factory;

public final class ViewStateFactory implements Factory<OrderReviewViewState> {
    private final OrderReviewModule module;

    public ViewStateFactory(OrderReviewModule module) {
        // Assertions run only when the JVM enables them. Without them a null module gets past this
        // check and fails on the first get instead.
        assert module != null;
        this.module = module;
    }

    @Override
    public OrderReviewViewState get() {
        OrderReviewViewState provided = module.provideViewState();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<OrderReviewViewState> create(OrderReviewModule module) {
        return new ViewStateFactory(module);
    }
}
