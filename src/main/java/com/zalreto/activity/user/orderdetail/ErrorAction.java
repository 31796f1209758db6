/*
 * Routes each Throwable from an Rx error path to the fragment's showError, keeping a strong
 * reference to the fragment it was created with.
 */
package com.zalreto.activity.user.orderdetail;

final class ErrorAction implements rx.functions.Action1 {

    private final BaseOrderDetailFragment fragment;


    private ErrorAction(BaseOrderDetailFragment fragment) {

        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(BaseOrderDetailFragment fragment) {
        return new ErrorAction(fragment);
    }

    @Override public void call(Object o) {
        fragment.showError((Throwable) o);
    }
}
