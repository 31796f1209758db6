/*
 * A source-retained annotation with one string constant, BANK.
 */
package com.valvaro.bullion.constants.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BankFilter {
    String BANK = "BANK";
}
