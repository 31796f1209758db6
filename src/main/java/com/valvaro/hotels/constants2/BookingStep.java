/*
 * Booking step numbers 1 to 4; the annotation itself is kept only in source.
 */
package com.valvaro.hotels.constants2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BookingStep {
    int STEP_1 = 1;
    int STEP_2 = 2;
    int STEP_3 = 3;
    int STEP_4 = 4;
}
