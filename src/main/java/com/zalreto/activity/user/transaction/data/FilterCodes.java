/*
 * Groups int filter codes as constants on an annotation kept only in source, so the annotation
 * itself is dropped when compiled while its constants stay usable as plain ints.
 */
package com.zalreto.activity.user.transaction.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FilterCodes {

    int CODE_1_FILTER = 1;

    int CODE_3_FILTER = 3;

    int CODE_31_FILTER = 31;

    int CODE_5 = 5;

    int CODE_6 = 6;

    int CODE_22 = 22;

    int CODE_32 = 32;

    int CODE_100 = 100;

    int CODE_19 = 19;

    int CODE_37 = 37;

    int CODE_42 = 42;

    int CODE_45 = 45;

    int CODE_43 = 43;

    int CODE_36 = 36;

    int CODE_46 = 46;

    int CODE_53 = 53;

}
