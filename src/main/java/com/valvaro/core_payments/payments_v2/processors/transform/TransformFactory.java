/*
 * Declares a static factory method that takes payment init data and returns a PaymentTransform
 * reference.
 */
package com.valvaro.core_payments.payments_v2.processors.transform;

import com.valvaro.core_payments.init.PaymentInitData;

public class TransformFactory
{
    public static PaymentTransform create(PaymentInitData initData) {
        return null;
    }
}
