/*
 * A source-retained annotation listing four transaction strings, BUY, SELL, DELIVER and OTHER,
 * each equal to its own name.
 */
package com.valvaro.bullion.constants.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TransactionType {
    String BUY = "BUY";
    String SELL = "SELL";
    String DELIVER = "DELIVER";
    String OTHER = "OTHER";
}
