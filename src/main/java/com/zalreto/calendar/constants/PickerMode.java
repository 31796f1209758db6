/*
 * Source-retained annotation holding two int constants, MODE_START = 1 and MODE_END = 2.
 */
package com.zalreto.calendar.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PickerMode {
    int MODE_START = 1;
    int MODE_END = 2;
}
