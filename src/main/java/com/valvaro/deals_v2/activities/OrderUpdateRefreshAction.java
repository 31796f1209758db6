/*
 * Zero-argument Rx action that calls refresh on the DealsOrderUpdateActivity it was created with.
 * It receives no value, so no cast is involved.
 */
package com.valvaro.deals_v2.activities;

final class OrderUpdateRefreshAction implements rx.functions.Action0 {

    private final DealsOrderUpdateActivity activity;

    private OrderUpdateRefreshAction(DealsOrderUpdateActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action0 create(DealsOrderUpdateActivity activity) {
        return new OrderUpdateRefreshAction(activity);
    }

    @Override
    public void call() {
        activity.refresh();
    }
}
