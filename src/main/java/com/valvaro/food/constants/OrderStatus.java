/*
 * Five upper-case order status strings; String.equals is case-sensitive, so a lower-case status
 * would not match them.
 */
package com.valvaro.food.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrderStatus {
    String received = "RECEIVED";
    String delivered = "DELIVERED";
    String enroute = "ENROUTE";
    String confirmed = "CONFIRMED";
    String canceled = "CANCELED";
}
