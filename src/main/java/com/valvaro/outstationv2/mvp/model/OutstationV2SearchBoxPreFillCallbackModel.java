/*
 * Carries a city name, a city id and a LocationSource-tagged prefill mode, made parcelable by
 * Parceler's @Parcel annotation.
 */
package com.valvaro.outstationv2.mvp.model;

import com.valvaro.outstationv2.annotations.landing.LocationSource;

import org.parceler.Parcel;

@Parcel
public class OutstationV2SearchBoxPreFillCallbackModel {
    @LocationSource
    public String preFillMode;
    public String cityName;
    public long cityId;
}
