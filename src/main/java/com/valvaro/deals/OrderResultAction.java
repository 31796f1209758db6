package com.valvaro.deals;

final class OrderResultAction implements i.d.c_2 {

    private final DealsOrderReviewDeeplinkActivity activity;

    private OrderResultAction(DealsOrderReviewDeeplinkActivity activity) {
        this.activity = activity;
    }

    public static i.d.c_2 create(DealsOrderReviewDeeplinkActivity activity) {
        return new OrderResultAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.showOrderResult((com.valvaro.deals.model.OrderResponse) object);
    }
}
