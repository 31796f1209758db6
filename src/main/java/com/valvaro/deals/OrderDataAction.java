package com.valvaro.deals;

import com.zalreto.data.payment.OrderDataBean;

final class OrderDataAction implements i.d.c_2 {

    private final DealsOrderReviewDeeplinkActivity activity;

    private OrderDataAction(DealsOrderReviewDeeplinkActivity activity) {
        this.activity = activity;
    }

    public static i.d.c_2 create(DealsOrderReviewDeeplinkActivity activity) {
        return new OrderDataAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.onOrderRefreshed((OrderDataBean) object);
    }
}
