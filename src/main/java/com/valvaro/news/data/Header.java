/*
 * Header adds string title, view count, source name and update time to Html's viewType.
 */
package com.valvaro.news.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Header extends Html {

  @SerializedName("title")
  public String title;

  @SerializedName("views")
  public String viewCount;

  /**
   * This field has no SerializedName, so Gson maps it to a JSON key spelled exactly sourceName.
   */
  public String sourceName;

  @SerializedName("updated_time")
  public String updatedTime;
}
