/*
 * Camel-case string keys for the paid, refund and two fee payment kinds.
 */
package com.valvaro.hotels.constants2;

public @interface PaymentType {
    String PAID = "paid";
    String REFUND = "refund";
    String PARTNER_FEE = "partnerFee";
    String VALVARO_FEE = "valvaroFee";
}
