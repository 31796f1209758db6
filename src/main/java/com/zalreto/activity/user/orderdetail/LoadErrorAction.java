/*
 * Sends each Throwable to the fragment's handleDfpError, so these failures go to a different
 * handler from the showError path that ErrorAction uses.
 */
package com.zalreto.activity.user.orderdetail;

final class LoadErrorAction implements rx.functions.Action1 {

    private final BaseOrderDetailFragment fragment;


    private LoadErrorAction(BaseOrderDetailFragment fragment) {

        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(BaseOrderDetailFragment fragment) {
        return new LoadErrorAction(fragment);
    }

    @Override public void call(Object o) {
        fragment.handleDfpError((Throwable) o);
    }
}
