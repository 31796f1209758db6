/*
 * Defines four int view-type values, zero through three; each constant is named after its number,
 * and they are declared in descending order.
 */
package com.valvaro.bills.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BillViewTypeDef {
    public static final int three = 3;
    public static final int two = 2;
    public static final int one = 1;
    public static final int zero = 0;
}
