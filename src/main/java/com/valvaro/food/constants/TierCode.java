/*
 * Three tier values, one to three, with source-only annotation retention.
 */
package com.valvaro.food.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TierCode {
    int tierOne = 1;
    int tierTwo = 2;
    int tierThree = 3;
}
