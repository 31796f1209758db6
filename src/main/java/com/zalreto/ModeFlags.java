/*
 * Source-only annotation grouping the int mode constants zero and one.
 */
package com.zalreto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ModeFlags {
    int MODE_NONE = 0;
    int MODE_ONE = 1;
}
