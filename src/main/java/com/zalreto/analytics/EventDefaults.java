/*
 * Holds the shared default event priority, 1, as a compile-time constant.
 */
package com.zalreto.analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EventDefaults {
    int DEFAULT_PRIORITY = 1;
}
