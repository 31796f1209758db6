/*
 * Source-retained int constants for the support mode, checked only at compile time.
 */
package com.zalreto.customersupport.flags;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SupportMode {
    int MODE_NONE = 0;
    int MODE_PRIMARY = 1;
    int MODE_SECONDARY = 2;
}
