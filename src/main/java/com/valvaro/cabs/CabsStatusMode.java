/*
 * Three int constants, 0 to 2, in an annotation kept only in source.
 */
package com.valvaro.cabs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CabsStatusMode {
    int FIRST = 0;
    int SECOND = 1;
    int THIRD = 2;
}
