/*
 * A chain step whose execute does nothing, so it neither publishes a status nor calls proceed.
 */
package com.valvaro.core_payments.payments_v2.processors.chain;

import android.content.Context;

public class NoOpProcessor extends PaymentProcessor {

    public NoOpProcessor(Context context) {
        super(context);
    }

    @Override
    public void execute() {
    }
}
