/*
 * Three guest type codes, numbered 1 to 3, as plain int constants.
 */
package com.valvaro.hotels.constants2;

public @interface GuestType {
    int GUEST_1 = 1;
    int GUEST_2 = 2;
    int GUEST_3 = 3;
}
