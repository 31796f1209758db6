/*
 * Dagger module that builds the booking repository from the cab API, click tracker and mobile API
 * that the graph supplies.
 */
package com.valvaro.cabs.v2.di;

import com.zalreto.network.api.MobileAppApi;
import com.zalreto.utilities.analytics.ClickHandler;
import com.valvaro.cabs.service.CabsApi;
import com.valvaro.cabs.v2.repository.BookingRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
@Singleton
public class BookingModule {
    /**
     * The booking scope makes a component with the same scope reuse one repository per component
     * instance.
     */
    @Provides
    @BookingScope
    public BookingRepository provideBookingRepository(CabsApi cabApi,
            ClickHandler tracker,
            MobileAppApi network) {
        return new BookingRepository(cabApi, tracker, network);
    }
}
