/*
 * Lists the only int values, 0 through 4, accepted where this annotation is placed, as on
 * OrderInfo.status.
 */
package com.zalreto.activity.user.orderdetail.data;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With SOURCE retention the annotation exists only for build-time lint checks. Nothing stops
 * another int from being assigned at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({
        OrderStateDef.OÓPTION_0,
        OrderStateDef.OÓPTION_1,
        OrderStateDef.OÓPTION_2,
        OrderStateDef.OÓPTION_3,
        OrderStateDef.OÓPTION_4
})
public @interface OrderStateDef {
    int OÓPTION_0 = 0;
    int OÓPTION_1 = 1;
    int OÓPTION_2 = 2;
    int OÓPTION_3 = 3;
    int OÓPTION_4 = 4;
}
