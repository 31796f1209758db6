/*
 * Holds "true" and "false" as compile-time constants; SOURCE retention keeps the annotation itself
 * out of class files.
 */
package com.zalreto.utilities.analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BooleanValues {
    String TRUE_VALUE = "true";
    String FALSE_VALUE = "false";
}
