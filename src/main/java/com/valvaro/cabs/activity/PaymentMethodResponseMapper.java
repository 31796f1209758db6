/*
 * Step in the cash-on-delivery flow that receives the server's payment options, keeps them on the
 * activity, and replaces them with the activity's COD lookup observable.
 */
package com.valvaro.cabs.activity;

import com.zalreto.activity.payment.PaymentConfig;
import com.zalreto.utilities.Logger;

import rx.functions.Func1;

final class PaymentMethodResponseMapper implements Func1 {

    private final CabsOrderReviewActivity activity;

    private PaymentMethodResponseMapper(CabsOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Func1 forActivity(CabsOrderReviewActivity activity) {
        return new PaymentMethodResponseMapper(
                activity
        );
    }

    @Override
    public Object call(Object o) {
        Logger.debug(CabsOrderReviewActivity.TAG61, "paymentMethodResponse received");
        PaymentConfig paymentConfig = (PaymentConfig) o;
        // Stored before returning, so onCodPaymentMethodReceived can pass the full options along
        // when the lookup result arrives.
        activity.paymentMethods = paymentConfig;
        return activity.verifyCodApplicability(paymentConfig);
    }

}
