/*
 * Annotation type carrying two int status constants, with active as 0 and inactive as 1.
 */
package com.valvaro.core_payments.timer;

public @interface TimerStatus {

    int STATUS_INACTIVE = 1;
    int STATUS_ACTIVE = 0;

}
