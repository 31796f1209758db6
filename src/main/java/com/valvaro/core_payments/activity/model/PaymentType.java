/*
 * Names three payment types, each holding the code string returned by getPaymentType; for example
 * CREDIT_CARD gives "CC_DC".
 */
package com.valvaro.core_payments.activity.model;

public enum PaymentType {

    NET_BANKING("NET_BANKING"),
    CREDIT_CARD("CC_DC"),
    CASH_ON_DELIVERY("COD")
   ;

    private final String orderState;

    PaymentType(String orderState) {
        this.orderState = orderState;
    }

    public String getPaymentType() {
        return this.orderState;
    }
}
