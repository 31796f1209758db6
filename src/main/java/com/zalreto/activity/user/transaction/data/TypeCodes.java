/*
 * Lists five int type codes as constants on an annotation that exists only in source.
 */
package com.zalreto.activity.user.transaction.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TypeCodes {

    int CODE_30 = 30;

    int CODE_31 = 31;

    int CODE_33 = 33;

    int CODE_35 = 35;

    int CODE_52 = 52;
}
