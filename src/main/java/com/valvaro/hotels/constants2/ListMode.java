/*
 * Codes telling hotel lists (1) from destination lists (2); the annotation is kept in source only.
 */
package com.valvaro.hotels.constants2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ListMode {
    int HOTEL = 1;
    int DESTINATION = 2;
}
