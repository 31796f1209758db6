/*
 * A source-retained annotation that names four bank form fields, BANK, CITY, BRANCH and IFSC, as
 * uppercase strings.
 */
package com.valvaro.bullion.constants.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BankFieldType {
    String BANK = "BANK";
    String CITY = "CITY";
    String BRANCH = "BRANCH";
    String IFSC = "IFSC";
}
