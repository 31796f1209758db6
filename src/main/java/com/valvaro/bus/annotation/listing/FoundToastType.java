package com.valvaro.bus.annotation.listing;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks int values of the bus module's FoundToastType kind.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface FoundToastType {
}
