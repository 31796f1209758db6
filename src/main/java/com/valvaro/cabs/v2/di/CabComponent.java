/*
 * Dagger component over the booking module that exposes its booking-scoped repository.
 */
package com.valvaro.cabs.v2.di;

import com.valvaro.cabs.v2.repository.BookingRepository;

import dagger.Component;

@BookingScope
@Component(modules = BookingModule.class)
public interface CabComponent {

    BookingRepository getBookingRepository();

}
