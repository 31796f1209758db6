/*
 * A source-retained annotation that names the int values 0 to 3 as ZERO through THREE.
 */
package com.valvaro.bullion.constants.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SortOrder {
    int ZERO = 0;
    int ONE = 1;
    int TWO = 2;
    int THREE = 3;
}
