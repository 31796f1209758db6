package com.valvaro.bus.constants2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks int values of the bus module's StringResId kind.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface StringResId {
}
