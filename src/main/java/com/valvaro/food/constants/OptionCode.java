/*
 * Option values zero to three, so optionZero is the lowest although it is declared second.
 */
package com.valvaro.food.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Constants for option code
 */
@Retention(RetentionPolicy.SOURCE)
public @interface OptionCode {
    int optionOne = 1;
    int optionZero = 0;
    int optionTwo = 2;
    int optionThree = 3;
}
