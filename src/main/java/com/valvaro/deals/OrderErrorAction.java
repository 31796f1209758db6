package com.valvaro.deals;

final class OrderErrorAction implements i.d.c_2 {

    private final DealsOrderReviewDeeplinkActivity activity;

    private OrderErrorAction(DealsOrderReviewDeeplinkActivity activity) {
        this.activity = activity;
    }

    public static i.d.c_2 create(DealsOrderReviewDeeplinkActivity activity) {
        return new OrderErrorAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.handleError((Throwable) object);
    }
}
