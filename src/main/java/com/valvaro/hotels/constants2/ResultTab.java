/*
 * Two result tab codes, 1 and 2, with a source-only annotation.
 */
package com.valvaro.hotels.constants2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ResultTab {
    int TAB_1 = 1;
    int TAB_2 = 2;
}
