/*
 * Supplies the review screen's presenter and view state as a new instance on each call; the
 * component caches them only by wrapping these methods in scoped providers.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.di;

import com.zalreto.utilities.annotations.RuntimeMarker;
import com.valvaro.core_payments.payments_v2.reviewmerge.presenter.MergedOrderPresenter;
import com.valvaro.core_payments.payments_v2.reviewmerge.view.MergedOrderViewState;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderReviewModule {

    @Provides
    @RuntimeMarker
    public MergedOrderPresenter provideOrderMapper() {

        return new MergedOrderPresenter();

    }

    @Provides
    @RuntimeMarker
    public MergedOrderViewState provideOrderValidator() {

        return new MergedOrderViewState();
    }

}
