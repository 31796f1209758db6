package com.valvaro.cabs.constants;

/**
 * Booking card kinds that an EventPayload can carry in its type field.
 */
public enum BookingCardType {
    CAB_LISTING,
    OLA_CAB_DETAILS,
    UBER_CAB_DETAILS,
    BOOKING_UNDER_PROCESSING,
    JUGNOO_AUTO_DETAILS,
    MEGA_CABS_DETAILS,
    DRIVER_DETAILS,
    OLA_AUTO_DETAILS,
    PAYMENT_SUCCESSFULL,
    NONE
}
