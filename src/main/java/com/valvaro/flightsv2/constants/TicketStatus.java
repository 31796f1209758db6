/*
 * Integer ticket status codes: 0 booked, 1 pending, 2 cancelled.
 */
package com.valvaro.flightsv2.constants;

public @interface TicketStatus {
    int STATUS_BOOKED = 0;
    int STATUS_PENDING = 1;
    int STATUS_CANCELLED = 2;
}
