/*
 * Declares the review screen's component over OrderReviewModule; its one method fills a
 * MergedOrderReviewBaseActivity's injected fields.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.di;

import com.zalreto.utilities.annotations.RuntimeMarker;
import com.valvaro.core_payments.payments_v2.reviewmerge.activity.MergedOrderReviewBaseActivity;

import dagger.Component;

@Component(modules = OrderReviewModule.class)
@RuntimeMarker
public interface MergedOrderReviewComponent {

    public void inject(MergedOrderReviewBaseActivity mergedOrderReviewBaseActivity);

}
