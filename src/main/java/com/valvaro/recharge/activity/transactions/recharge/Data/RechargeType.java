/*
 * Source-only annotation grouping the recharge type strings. It can mark a String to document its
 * allowed values and is not kept at runtime.
 */
package com.valvaro.recharge.activity.transactions.recharge.Data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RechargeType {
    String PREPAID_MOBILE = "prepaid_mobile";
    String POSTPAID_MOBILE = "postpaid_mobile";
    String DTH = "dth";
    String PREPAID_DATACARD = "prepaid_datacard";
    String POSTPAID_DATACARD = "postpaid_datacard";
}
