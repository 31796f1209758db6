/*
 * Callbacks for a loaded traveller list, a changed traveller count, and one selected traveller
 * given as a TravellersResponse.
 */
package com.valvaro.hotels.listeners;

import com.valvaro.hotels.models.HotelTravellerListItem;
import com.valvaro.hotels.models.TravellersResponse;

import java.util.List;

public interface TravellerListener {

    void onTravellersLoaded(List<HotelTravellerListItem> travellerList);

    void onTravellerCountChanged(int travellerCount);

    void onTravellerSelected(TravellersResponse travellerListItem);
}
