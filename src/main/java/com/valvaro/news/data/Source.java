/*
 * Source adds name and url strings to the viewType it inherits from Html.
 */
package com.valvaro.news.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Source extends Html {

  @SerializedName("name")
  public String name;

  @SerializedName("url")
  public String url;

}
