/*
 * A source-retained annotation that numbers the steps FIRST to FOURTH as 1 to 4, counting from
 * one.
 */
package com.valvaro.bullion.constants.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StepIndex {
    int FIRST = 1;
    int SECOND = 2;
    int THIRD = 3;
    int FOURTH = 4;
}
