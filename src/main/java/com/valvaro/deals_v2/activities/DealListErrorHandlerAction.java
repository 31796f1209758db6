/*
 * Rx callback bound to one DealListActivity that casts each received value to Throwable and hands
 * it to handleErrorHandler. A value that is not a Throwable throws ClassCastException instead.
 */
package com.valvaro.deals_v2.activities;

final class DealListErrorHandlerAction implements rx.functions.Action1 {

    private final DealListActivity activity;

    private DealListErrorHandlerAction(DealListActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(DealListActivity activity) {
        return new DealListErrorHandlerAction(activity);
    }

    @Override
    public void call(Object throwable) {
        activity.handleErrorHandler((Throwable) throwable);
    }
}
