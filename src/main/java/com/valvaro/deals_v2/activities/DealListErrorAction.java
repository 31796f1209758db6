/*
 * Adapts an Rx error callback to DealListActivity: call casts the untyped value to Throwable and
 * passes it to handleFailure on the activity captured at creation.
 */
package com.valvaro.deals_v2.activities;

final class DealListErrorAction implements rx.functions.Action1 {

    private final DealListActivity activity;

    private DealListErrorAction(DealListActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(DealListActivity activity) {
        return new DealListErrorAction(activity);
    }

    @Override
    public void call(Object throwable) {
        activity.handleFailure((Throwable) throwable);
    }
}
