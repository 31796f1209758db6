/*
 * A source-retained annotation holding one int constant, DEFAULT, whose value is 1.
 */
package com.valvaro.bullion.constants.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ListingKind {
    int DEFAULT = 1;
}
