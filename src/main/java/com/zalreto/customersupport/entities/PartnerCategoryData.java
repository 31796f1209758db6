/*
 * Category entry with an order type, title and id, read from JSON through Gson and made parcelable
 * by Parceler's @Parcel.
 */
package com.zalreto.customersupport.entities;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class PartnerCategoryData {

  @SerializedName("orderType")
  public int orderType;

  @SerializedName("title")
  public String title;

  @SerializedName("categoryId")
  public int categoryId;

}
