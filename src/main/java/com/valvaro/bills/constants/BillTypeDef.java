/*
 * Collects seven string type codes. Each constant's value is its name in upper case, with an
 * underscore where a camel-case word break falls, and SOURCE retention keeps the annotation out of
 * class files.
 */
package com.valvaro.bills.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BillTypeDef {
    public static final String airtelBill = "AIRTEL_BILL";
    public static final String header = "HEADER";
    public static final String paid = "PAID";
    public static final String postpaid = "POSTPAID";
    public static final String suggested = "SUGGESTED";
    public static final String ubc = "UBC";
    public static final String ubd = "UBD";
}
