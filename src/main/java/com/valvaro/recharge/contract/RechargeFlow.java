/*
 * Three int flow values, 0 to 2, grouped in an annotation type kept only in source.
 */
package com.valvaro.recharge.contract;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotations for Recharge Flows.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RechargeFlow {
    int FLOW_A = 0;
    int FLOW_B = 1;
    int FLOW_C = 2;
}
