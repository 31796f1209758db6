/*
 * Defines the string tags for each row kind the bank list adapter shows: header, bank, loader and
 * error.
 */
package com.valvaro.core_payments.activity.netbanking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface NetBankingItemType {
    String TYPE_HEADER = "header_item";
    String TYPE_BANK = "bank_item";
    String TYPE_LOADER = "loader";
    String TYPE_ERROR = "error";
}
