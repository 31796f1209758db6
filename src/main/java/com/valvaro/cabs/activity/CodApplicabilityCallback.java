/*
 * Searches payment options for a usable cash-on-delivery method and emits it, or null when there
 * is none, then completes. Recommended methods are searched before the others, and each
 * subscription receives exactly one item. That single item lets the caller's first() succeed even
 * when cash-on-delivery is unavailable.
 */
package com.valvaro.cabs.activity;

import com.zalreto.activity.base.model.PaymentMethod;
import com.zalreto.activity.payment.PaymentConfig;
import com.zalreto.utilities.StringUtils;

import rx.Observable;
import rx.Subscriber;

final class CodApplicabilityCallback implements Observable.OnSubscribe {

    private final PaymentConfig paymentMethods;

    private CodApplicabilityCallback(PaymentConfig paymentConfig) {
        paymentMethods = paymentConfig;
    }

    public static Observable.OnSubscribe forPaymentMethods(PaymentConfig paymentConfig) {
        return new CodApplicabilityCallback(paymentConfig);
    }

    @Override
    public void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        boolean codApplicable = false;
        if (paymentMethods != null) {
            if (!StringUtils.isEmptyArray(paymentMethods.recommended)) {
                for (PaymentMethod method : paymentMethods.recommended) {
                    // A match needs paymentType "COD" in any case and isGrayed exactly 0. For
                    // example, a recommended "cod" with isGrayed 1 is skipped, and the search
                    // moves on to others.
                    if ("COD".equalsIgnoreCase(method.paymentType) && 0 == method.isGrayed) {
                        subscriber.onNext(method);
                        codApplicable = true;
                        break;
                    }
                }
            }

            // Other methods are checked only when no recommended method matched, so a recommended
            // match wins.
            if (!codApplicable && !StringUtils.isEmptyArray(paymentMethods.others)) {
                for (PaymentMethod method : paymentMethods.others) {
                    if ("COD".equalsIgnoreCase(method.paymentType) && 0 == method.isGrayed) {
                        subscriber.onNext(method);
                        codApplicable = true;
                        break;
                    }
                }
            }

            if (!codApplicable) {
                subscriber.onNext((Object) null);
            }
        } else {
            // Missing options also yield a single null item rather than an error.
            subscriber.onNext((Object) null);
        }
        subscriber.onCompleted();
    }

}
