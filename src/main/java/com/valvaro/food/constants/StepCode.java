/*
 * Two step values, one and two; the annotation is kept in source only.
 */
package com.valvaro.food.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Constants for step code
 */
@Retention(RetentionPolicy.SOURCE)
public @interface StepCode {
    int stepOne = 1;
    int stepTwo = 2;
}
