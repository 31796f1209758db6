/*
 * Runnable that calls the fragment's loadOrderDetail each time it runs, so the same instance can
 * be posted or scheduled repeatedly to reload the order.
 */
package com.zalreto.activity.user.orderdetail;

final class OrderRefreshRunnable implements Runnable {

    private final BaseOrderDetailFragment fragment;


    private OrderRefreshRunnable(BaseOrderDetailFragment fragment) {

        this.fragment = fragment;
    }

    public static Runnable create(BaseOrderDetailFragment fragment) {
        return new OrderRefreshRunnable(fragment);
    }

    @Override public void run() {
        fragment.loadOrderDetail();
    }
}
