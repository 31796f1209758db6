/*
 * Dagger module whose two provider methods each return a new presenter or view state on every
 * call. PresenterFactory and ViewStateFactory call them on each get.
 */
package com.zalreto.activity.base.orderreview;

import com.zalreto.utilities.annotations.RuntimeMarker;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderReviewModule {

    @Provides
    @RuntimeMarker
    public OrderReviewPresenter providePresenter() {
        return new OrderReviewPresenter();
    }

    @Provides
    @RuntimeMarker
    public OrderReviewViewState provideViewState() {
        return new OrderReviewViewState();
    }
}
