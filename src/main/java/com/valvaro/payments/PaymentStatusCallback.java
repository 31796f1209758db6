package com.valvaro.payments;

import com.zalreto.data.payment.OrderDataBean;
import com.valvaro.core_payments.payments_v2.PaymentManager;
import com.valvaro.core_payments.payments_v2.data.status.PaymentStatus;

/**
 * Bridges payment manager results back to the provider's payment callback for one order.
 */
final class PaymentStatusCallback implements PaymentManager.ResultListener {

    /**
     * On payment progress callbacks. Having reference for this object.
     * use this objet to notify progress
     */
    private final PaymentInterfaceImpl paymentInterfaceImpl;

    /**
     * Hold reference for merchant data.
     */
    private final OrderDataBean orderData;

    /**
     * Private so instances are only made through create.
     */
    private PaymentStatusCallback(final PaymentInterfaceImpl impl, final OrderDataBean orderDataBean) {
        this.paymentInterfaceImpl = impl;
        this.orderData = orderDataBean;
    }

    /**
     * Creates new {@link PaymentStatusCallback} Object;
     *
     * @param impl           {@link PaymentInterfaceImpl} Payment interface implementation object.
     * @param orderDataBean  {@link OrderDataBean}  Order holder.
     * @return {@link PaymentManager.ResultListener} New {@link PaymentStatusCallback} instance.
     */
    public static PaymentManager.ResultListener create(PaymentInterfaceImpl impl,
                                                       OrderDataBean orderDataBean) {
        return new PaymentStatusCallback(impl, orderDataBean);
    }


    @Override
    public void onResult(PaymentStatus paymentStatus) {
        // Reports under the order's referenceId, matching the id sent to onPaymentEvent when the
        // flow started.
        paymentInterfaceImpl.paymentProvider.getPaymentCallback().onPaymentStatusChanged(orderData.order.referenceId, paymentStatus.getPaymentState());

    }
}
