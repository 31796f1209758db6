/*
 * Inactive and active states as 0 and 1; the annotation has source retention only.
 */
package com.valvaro.hotels.constants2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ItemState {
    int INACTIVE = 0;
    int ACTIVE = 1;
}
