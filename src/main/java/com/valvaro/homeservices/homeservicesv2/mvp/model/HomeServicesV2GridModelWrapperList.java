/*
 * Holds the grid wrapper list, filled by Gson from the JSON key "listingWrapper" and parcelled
 * through its $$Parcelable wrapper.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HomeServicesV2GridModelWrapperList {

  @SerializedName("listingWrapper") public List<HomeServicesV2GridModelWrapper> gridModelWrapperList;
}
