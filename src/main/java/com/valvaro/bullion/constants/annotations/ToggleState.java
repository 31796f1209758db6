/*
 * A source-retained annotation that gives OFF the int value 0 and ON the value 1.
 */
package com.valvaro.bullion.constants.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ToggleState {
    int OFF = 0;
    int ON = 1;
}
