/*
 * A dependency-injection contract for the hotel order review screen. It injects the activity,
 * exposes the named base Retrofit and the booking API, and creates a HotelComponent child from a
 * HotelModule.
 */
package com.valvaro.hotels.di;

import com.valvaro.hotels.activities.HotelOrderReviewActivity;
import com.valvaro.hotels.dependencies.HotelBookingApi;
import com.valvaro.hotels.di2.HotelModule;

import retrofit2.Retrofit;

public interface HotelOrderReviewComponent {

    com.valvaro.hotels.di2.HotelComponent plus(HotelModule module);

    void inject(HotelOrderReviewActivity activity);

    @javax.inject.Named("baseRetrofit")
    Retrofit getRetrofit();

    HotelBookingApi getHotelDependencies();
}
