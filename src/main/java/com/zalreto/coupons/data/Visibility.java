/*
 * Source-only annotation holding two int constants: VISIBLE 0, HIDDEN 1.
 */
package com.zalreto.coupons.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Visibility {
    int VISIBLE = 0;
    int HIDDEN = 1;
}
