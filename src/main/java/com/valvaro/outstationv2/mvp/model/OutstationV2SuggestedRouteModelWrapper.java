/*
 * Holds the suggested routes, read by Gson from the JSON key "routes"; @Parcel pairs it with its
 * $$Parcelable wrapper.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class OutstationV2SuggestedRouteModelWrapper {
    @SerializedName("routes")
    public List<OutstationV2SuggestedRouteModel> suggestedRoutes;
}
