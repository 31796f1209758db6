/*
 * Seven int result codes covering 1000 to 1006, listed out of numeric order.
 */
package com.valvaro.food.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ResultCode {
    int code1002 = 1002;
    int code1003 = 1003;
    int code1000 = 1000;
    int code1001 = 1001;
    int code1004 = 1004;
    int code1005 = 1005;
    int code1006 = 1006;
}
