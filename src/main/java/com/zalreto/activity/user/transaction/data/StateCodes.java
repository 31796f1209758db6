/*
 * Declares five state codes, 0 through 4, as int constants on an annotation kept only in source.
 */
package com.zalreto.activity.user.transaction.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StateCodes {

    int CODE_0 = 0;

    int CODE_1 = 1;

    int CODE_2 = 2;

    int CODE_3 = 3;


    int CODE_4 = 4;
}
