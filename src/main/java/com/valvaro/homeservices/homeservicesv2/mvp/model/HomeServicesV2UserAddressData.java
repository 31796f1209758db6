/*
 * Holds an address response: a status string plus a list of saved addresses, filled by Gson from
 * JSON and marked for Parceler.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HomeServicesV2UserAddressData {
  @SerializedName("status") public String status;

  /**
   * Starts as an empty list, but Gson or the parcel reader may replace it with null.
   */
  @SerializedName("category_addresses") public List<HomeServicesV2SaveAddressResponseDataModel> categoryAddresses =
      new ArrayList<>();
}
