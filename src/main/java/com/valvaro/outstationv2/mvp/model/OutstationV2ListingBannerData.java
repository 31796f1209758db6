/*
 * Adds nothing to Outstationv2ListingData beyond the @Parcel annotation.
 */
package com.valvaro.outstationv2.mvp.model;

import org.parceler.Parcel;

@Parcel public class OutstationV2ListingBannerData extends Outstationv2ListingData {

}
