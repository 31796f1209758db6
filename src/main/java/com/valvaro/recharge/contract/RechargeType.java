/*
 * Plan-type strings prepaid, postpaid and dth, matching the values RechargeDeepLinkHandler uses
 * for path segments and rechargeType.
 */
package com.valvaro.recharge.contract;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RechargeType {
    String PREPAID = "prepaid";
    String POSTPAID = "postpaid";
    String DTH = "dth";
}
