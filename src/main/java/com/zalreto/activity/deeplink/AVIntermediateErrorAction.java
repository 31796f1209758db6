/*
 * RxJava Action1 that casts each received value to Throwable and passes it to the bound activity's
 * showErrorView; create binds the activity, and a value of another type throws ClassCastException.
 */
package com.zalreto.activity.deeplink;

final class AVIntermediateErrorAction implements rx.functions.Action1 {

    private final AVIntermediateActivity activity;

    private AVIntermediateErrorAction(AVIntermediateActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public static rx.functions.Action1 create(AVIntermediateActivity activity) {
        return new AVIntermediateErrorAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.showErrorView((Throwable) o);
    }
}
