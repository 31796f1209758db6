/*
 * A source-retained annotation whose only constant is the string GOLD.
 */
package com.valvaro.bullion.constants.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MetalType {
    String GOLD = "GOLD";
}
