/*
 * String constants topup and special, held in an annotation type kept only in source.
 */
package com.valvaro.recharge.contract;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RechargeCategory {
    String TOPUP = "topup";
    String SPECIAL = "special";
}
