/*
 * Contract that receives an order model and an OrderDataAccessor in bindSelection, and returns a
 * PaymentMethod from getSelectedPaymentMethod.
 */
package com.zalreto.activity.base.orderreview;

import com.zalreto.activity.base.model.CategoryOrderData;
import com.zalreto.activity.base.model.PaymentMethod;

public interface PaymentSelector {

    PaymentMethod getSelectedPaymentMethod();

    void bindSelection(CategoryOrderData order_class, OrderDataAccessor accessor);

}
