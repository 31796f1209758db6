/*
 * Subtype of Outstationv2ListingData that adds no fields, annotated so Parceler can parcel it.
 */
package com.valvaro.outstationv2.mvp.model;

import org.parceler.Parcel;

@Parcel
public class OutstationV2EmptyData extends Outstationv2ListingData {

}
