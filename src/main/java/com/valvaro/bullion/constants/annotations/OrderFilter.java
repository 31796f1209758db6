/*
 * A source-retained annotation for four order filter strings; unlike TransactionType, it uses SOLD
 * rather than SELL.
 */
package com.valvaro.bullion.constants.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrderFilter {
    String ALL = "ALL";
    String BUY = "BUY";
    String SOLD = "SOLD";
    String DELIVER = "DELIVER";
}
