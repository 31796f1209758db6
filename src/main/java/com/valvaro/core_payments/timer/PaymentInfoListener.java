package com.valvaro.core_payments.timer;

import com.zalreto.activity.payment.PaymentConfig;

/**
 * Simple callback for getting payment info data.
 */
public interface PaymentInfoListener {
    /**
     * Method callback.
     *
     * @param paymentConfig payment config
     */
    void onResult(PaymentConfig paymentConfig);
}
