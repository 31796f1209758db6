/*
 * RxJava Action1 that casts each received value to Integer and passes it to the bound activity's
 * showProgressView; create binds the activity, and a value of another type throws
 * ClassCastException.
 */
package com.zalreto.activity.deeplink;

final class AVIntermediateIntegerAction implements rx.functions.Action1 {

    private final AVIntermediateActivity activity;

    private AVIntermediateIntegerAction(AVIntermediateActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public static rx.functions.Action1 create(AVIntermediateActivity activity) {
        return new AVIntermediateIntegerAction(activity);
    }

    @SuppressWarnings("all")
    @Override
    public void call(Object o) {
        activity.showProgressView((Integer) o);
    }
}
