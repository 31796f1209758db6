package com.valvaro.bus.constants.home;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks int values of the bus module's HomeItemCodes kind.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface HomeItemCodes {
}
