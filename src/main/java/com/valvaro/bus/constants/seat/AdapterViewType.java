package com.valvaro.bus.constants.seat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks int values of the bus module's AdapterViewType kind.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AdapterViewType {
}
