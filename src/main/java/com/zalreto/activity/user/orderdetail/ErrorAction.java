package com.zalreto.activity.user.orderdetail;

/**
 * Routes a stream error to the fragment so it can show it.
 */
final class ErrorAction implements i.d.c_2 {

    private final BaseOrderDetailFragment fragment;


    private ErrorAction(BaseOrderDetailFragment fragment) {

        this.fragment = fragment;
    }

    public static i.d.c_2 create(BaseOrderDetailFragment fragment) {
        return new ErrorAction(fragment);
    }

    @Override public void call(Object o) {
        fragment.showError((Throwable) o);
    }
}
