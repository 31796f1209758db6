/*
 * Public empty type marked @Parcel so Parceler can wrap it in a Parcelable.
 */
package com.valvaro.outstationv2.mvp.model;

import org.parceler.Parcel;

@Parcel
public class OutstationV2TripDetailsSingleItemData {}
