/*
 * A source-retained annotation whose constants AMT and QTY name the two allowed string values.
 */
package com.valvaro.bullion.constants.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AmountOrQuantity {
    String AMT = "AMT";
    String QTY = "QTY";
}
