/*
 * Plain header model with two strings, filled by Gson from the JSON keys headerTitle and
 * headerSubTitle.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeServicesV2HeaderItemModel {

  @SerializedName("headerTitle") public String headerTitle;

  @SerializedName("headerSubTitle") public String headerSubTitle;
}
