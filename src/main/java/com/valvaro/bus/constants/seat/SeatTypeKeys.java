package com.valvaro.bus.constants.seat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks String values of the bus module's SeatTypeKeys kind.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SeatTypeKeys {
}
