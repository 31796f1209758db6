/*
 * Listing entry that adds nothing to BusListingData beyond its type.
 */
package com.valvaro.bus.mvp.model.listing;

import org.parceler.Parcel;

@Parcel
public class BusListingEmptyData extends BusListingData{

}
