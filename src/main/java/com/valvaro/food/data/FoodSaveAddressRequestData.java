/*
 * Plain field holder with no behaviour: Gson maps each field to the JSON key named in its
 * SerializedName, and the Parceler @Parcel annotation marks it for Parcel wrapping.
 */
package com.valvaro.food.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class FoodSaveAddressRequestData {

  @SerializedName("address")
  public String address;
  @SerializedName("category")
  public String category;
  @SerializedName("city")
  public String city;
  /**
   * The JSON key is externalCityId, not cityId, so renaming this field leaves the wire name
   * unchanged.
   */
  @SerializedName("externalCityId")
  public String cityId;
  @SerializedName("company")
  public String company;
  @SerializedName("country")
  public String country;
  @SerializedName("externLocalityId")
  public String externLocalityId;
  @SerializedName("first_name")
  public String firstName;
  @SerializedName("flatNo")
  public String flatNo;
  /**
   * Maps the JSON key default, which is a Java keyword and so cannot be a field name.
   */
  @SerializedName("default")
  public int isDefault;
  @SerializedName("landmark")
  public String landmark;
  @SerializedName("latitude")
  public double latitude;
  @SerializedName("locality")
  public String locality;
  @SerializedName("longitude")
  public double longitude;
  @SerializedName("state")
  public String state;
  @SerializedName("storeId")
  public String storeId;
  @SerializedName("tag")
  public String tag;
  @SerializedName("zipcode")
  public String zipcode;
}
