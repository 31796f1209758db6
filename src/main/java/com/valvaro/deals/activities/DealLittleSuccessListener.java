/*
 * Success callback for an RxJava subscription: call casts the emitted value to HtmlContent and
 * forwards it to DealLittleActivity.showHtmlContent, so a different type fails with
 * ClassCastException.
 */
package com.valvaro.deals.activities;

import com.valvaro.deals.model.HtmlContent;

import rx.functions.Action1;

final class DealLittleSuccessListener implements Action1 {

    final private DealLittleActivity activity;

    private DealLittleSuccessListener(DealLittleActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(DealLittleActivity activity) {
        return new DealLittleSuccessListener(activity);
    }

    @Override
    public void call(Object o) {
        activity.showHtmlContent((HtmlContent) o);
    }
}
