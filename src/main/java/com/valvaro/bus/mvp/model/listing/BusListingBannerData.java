package com.valvaro.bus.mvp.model.listing;

import org.parceler.Parcel;

/**
 * A banner row of the listing ("viewType" BANNER); it carries only the inherited type field.
 */
@Parcel
public class BusListingBannerData extends BusListingData {
}
