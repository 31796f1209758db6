/*
 * Source-only annotation holding the two loader style codes, 0 and 1.
 */
package com.zalreto.view;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LoaderStyle {
    int STYLE_ZERO = 0;
    int STYLE_ONE = 1;
}
