/*
 * Adapts an RxJava Action1 callback so each emitted value is cast to AdRequestData and handed to
 * the fragment's handleDfpData; any other type makes the cast throw ClassCastException.
 */
package com.zalreto.activity.user.orderdetail;

import com.zalreto.dfp.model.AdRequestData;

final class AdRequestAction implements rx.functions.Action1 {

    private final BaseOrderDetailFragment fragment;


    private AdRequestAction(BaseOrderDetailFragment fragment) {

        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(BaseOrderDetailFragment fragment) {
        return new AdRequestAction(fragment);
    }

    @Override public void call(Object o) {
        fragment.handleDfpData((AdRequestData) o);
    }
}
