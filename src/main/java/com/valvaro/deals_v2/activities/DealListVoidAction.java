/*
 * Rx callback for a Void stream. call casts each value to Void, whose only ordinary value is null,
 * and passes it to DealListActivity.handleVoid.
 */
package com.valvaro.deals_v2.activities;

final class DealListVoidAction implements rx.functions.Action1 {

    private final DealListActivity activity;

    private DealListVoidAction(DealListActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(DealListActivity activity) {
        return new DealListVoidAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.handleVoid((Void) object);
    }
}
