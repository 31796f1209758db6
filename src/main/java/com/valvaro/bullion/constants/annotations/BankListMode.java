/*
 * A source-retained annotation that names the two list modes, LIST and SEARCH, as strings.
 */
package com.valvaro.bullion.constants.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BankListMode {
    String LIST = "LIST";
    String SEARCH = "SEARCH";
}
