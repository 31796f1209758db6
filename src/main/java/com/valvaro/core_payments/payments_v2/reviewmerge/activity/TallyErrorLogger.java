/*
 * Stateless singleton error handler for the fare-detail click stream. Each item is cast to
 * Throwable and logged through the activity's logTallyError.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.activity;

import rx.functions.Action1;

/**
 * Tally Error Logger
 */
final class TallyErrorLogger implements Action1 {

    private static final TallyErrorLogger INSTANCE = new TallyErrorLogger();

    private TallyErrorLogger() {

    }

    public static
    Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        MergedOrderReviewBaseActivity.logTallyError((Throwable) o);
    }

}
