/*
 * Carries a payment status update for one order id. The optional Result pairs an integer result
 * code with the Intent holding returned data, and all fields are public and mutable.
 */
package com.valvaro.core;

import android.content.Intent;

public class PaymentStatusEvent {
    public String orderId;
    public int status;
    public Result result;

    public PaymentStatusEvent(String orderId, int status, Result result) {
        this.orderId = orderId;
        this.status = status;
        this.result = result;
    }

    public static class Result {
        public int resultCode;
        public Intent data;

        public Result(int resultCode, Intent data) {
            this.resultCode = resultCode;
            this.data = data;
        }
    }
}
