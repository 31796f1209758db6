/*
 * Two int modes, 0 for default and 1 for alternate, in an annotation type kept only in source.
 */
package com.valvaro.recharge.contract;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotations for recharge modes.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RechargeMode {
    int MODE_DEFAULT = 0;
    int MODE_ALTERNATE = 1;
}
