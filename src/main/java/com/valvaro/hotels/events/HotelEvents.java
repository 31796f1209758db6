/*
 * Declares the hotel module's event-bus keys, each built through EventKey's builder from the class
 * of the payload it carries. The keys are static and final, so all code that names one refers to
 * the same instance. Four carry a Boolean, one a HotelListingSearchRequest and one a
 * HotelFavouriteUpdate.
 */
package com.valvaro.hotels.events;

import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.valvaro.hotels.mvp.model.HotelFavouriteUpdate;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;

public class HotelEvents extends EventKeys {
    public final static EventKey<Boolean> LOCATION_SELECTED
            = EventKey.newBuilder(Boolean.class).build();

    public final static EventKey<HotelListingSearchRequest> SEARCH_REQUEST
            = EventKey.newBuilder(HotelListingSearchRequest.class).build();

    public final static EventKey<Boolean> REFRESH_REQUIRED
            = EventKey.newBuilder(Boolean.class).build();

    public final static EventKey<Boolean> CITY_SELECTED
            = EventKey.newBuilder(Boolean.class).build();

    public final static EventKey<HotelFavouriteUpdate> FAVOURITE_UPDATE
            = EventKey.newBuilder(HotelFavouriteUpdate.class).build();

    public final static EventKey<Boolean> SHOW_LOADING
            = EventKey.newBuilder(Boolean.class).build();

}
