/*
 * Source-retained int constants 1 and 2 that TimePickerFragment compares against the adapter's
 * rejection codes.
 */
package com.zalreto.calendar.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ErrorKind {
    int ERROR_NONE = 1;
    int ERROR_PRESENT = 2;
}
