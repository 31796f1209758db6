/*
 * Two phase values, one and two; the annotation stays in source only.
 */
package com.valvaro.food.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PhaseCode {
    int phaseOne = 1;
    int phaseTwo = 2;
}
