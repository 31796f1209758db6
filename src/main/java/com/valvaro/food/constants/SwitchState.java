/*
 * Off is zero and on is one, matching the usual int form of a boolean.
 */
package com.valvaro.food.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Constants for switch state
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SwitchState {
    int switchOff = 0;
    int switchOn = 1;
}
