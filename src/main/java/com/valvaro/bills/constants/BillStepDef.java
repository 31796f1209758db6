/*
 * Numbers three steps from 1 to 3 as int constants; because of SOURCE retention, marking a field
 * or parameter with this annotation adds nothing to the compiled class.
 */
package com.valvaro.bills.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BillStepDef {
    public static final int first = 1;
    public static final int second = 2;
    public static final int third = 3;
}
