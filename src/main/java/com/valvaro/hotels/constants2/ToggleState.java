/*
 * Off and on as 0 and 1; the annotation is retained in source only.
 */
package com.valvaro.hotels.constants2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ToggleState {
    int OFF = 0;
    int ON = 1;
}
