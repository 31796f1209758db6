package com.zalreto.activity.base.tapzocoupon;

import com.zalreto.data.payment.OrderDataBean;

/**
 * Events raised when coupon data changes from outside the fragment.
 */
public interface ValvaroCouponCallbacks {

    /**
     * Call back to notify if a coupon is selected
     *
     * @param bean - the selected coupon bean
     */
    public void onCouponSelected(OrderDataBean bean);

    /**
     * Callback to notify if a coupon is updated
     *
     * @param bean - the updated order data
     */
    public void onCouponUpdated(OrderDataBean bean);
}
