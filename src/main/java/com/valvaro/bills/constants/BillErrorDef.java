/*
 * Names the error code string ERR_NO_BILL as a constant; uses of this annotation are kept only in
 * source.
 */
package com.valvaro.bills.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BillErrorDef {
    public static final String noBill = "ERR_NO_BILL";
}
