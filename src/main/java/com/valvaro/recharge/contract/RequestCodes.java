/*
 * Four consecutive int request codes, 1000 to 1003, grouped in an annotation type that is retained
 * only in source.
 */
package com.valvaro.recharge.contract;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Constants for activity request codes.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RequestCodes {
    int REQUEST_CODE_A = 1000;
    int REQUEST_CODE_B = 1001;
    int REQUEST_CODE_C = 1002;
    int REQUEST_CODE_D = 1003;
}
