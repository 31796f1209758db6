/*
 * Gives the two int flag values, 0 for disabled and 1 for enabled; the annotation itself is
 * discarded after compilation.
 */
package com.valvaro.bills.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BillFlagDef {
    public static final int disabled = 0;
    public static final int enabled = 1;
}
