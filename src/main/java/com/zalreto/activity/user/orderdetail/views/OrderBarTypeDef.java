/*
 * Source-retained annotation that groups four int constants, 0 to 3, named as order bar types.
 */
package com.zalreto.activity.user.orderdetail.views;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrderBarTypeDef {
    int STATE_NONE = 0;
    int STATE_ONE = 1;
    int STATE_TWO = 2;
    int STATE_THREE = 3;
}
