package com.valvaro.deals;

final class ErrorAction implements i.d.c_2 {

    private final DealsOrderReviewDeeplinkActivity activity;

    private ErrorAction(DealsOrderReviewDeeplinkActivity activity) {
        this.activity = activity;
    }

    public static i.d.c_2 create(DealsOrderReviewDeeplinkActivity activity) {
        return new ErrorAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.handleError((Throwable) object);
    }
}
