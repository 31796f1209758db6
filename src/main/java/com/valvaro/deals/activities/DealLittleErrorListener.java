/*
 * Error callback for an RxJava subscription: call casts its argument to Throwable and forwards it
 * to DealLittleActivity.showError through a final reference to the activity.
 */
package com.valvaro.deals.activities;

import rx.functions.Action1;

final class DealLittleErrorListener implements Action1 {

    final private DealLittleActivity activity;

    private DealLittleErrorListener(DealLittleActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(DealLittleActivity activity) {
        return new DealLittleErrorListener(activity);
    }

    @Override
    public void call(Object o) {
        activity.showError((Throwable)o);
    }
}
