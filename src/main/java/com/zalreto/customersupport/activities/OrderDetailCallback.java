/*
 * Forwards an order emitted on a landing-screen stream to
 * CustomerSupportLandingActivity.onOrderSelected, together with the activity captured at creation.
 * The payload must be a CustomerSupportOrdersData.LiteOrderDetail, or the cast throws.
 */
package com.zalreto.customersupport.activities;

import com.zalreto.customersupport.entities.CustomerSupportOrdersData;

import rx.functions.Action1;

final class OrderDetailCallback implements Action1 {

    private final CustomerSupportLandingActivity activity;

    private OrderDetailCallback(CustomerSupportLandingActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CustomerSupportLandingActivity activity) {
        return new OrderDetailCallback(activity);
    }

    @Override
    public void call(Object obj) {
        CustomerSupportLandingActivity.onOrderSelected(activity, (CustomerSupportOrdersData.LiteOrderDetail) obj);
    }
}
