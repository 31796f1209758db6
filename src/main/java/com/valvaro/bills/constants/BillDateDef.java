/*
 * Holds the string key DATE; SOURCE retention keeps uses of the annotation out of class files,
 * while the constant stays readable as BillDateDef.date.
 */
package com.valvaro.bills.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BillDateDef {
    public static final String date = "DATE";
}
