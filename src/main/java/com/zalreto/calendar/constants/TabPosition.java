/*
 * Source-retained annotation with three int constants: TAB_DEPART = 1, TAB_DROP = 2 and TAB_ALL =
 * 3.
 */
package com.zalreto.calendar.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TabPosition {
    int TAB_DEPART = 1;
    int TAB_DROP = 2;
    int TAB_ALL = 3;
}
