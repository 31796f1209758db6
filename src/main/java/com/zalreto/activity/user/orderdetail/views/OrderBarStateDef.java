/*
 * Source-retained annotation that groups three int constants, 0 to 2, named as order bar states.
 */
package com.zalreto.activity.user.orderdetail.views;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrderBarStateDef {
    int STATE_NONE = 0;
    int STATE_ONE = 1;
    int STATE_TWO = 2;
}
