/*
 * Base type for content blocks; it holds only an integer viewType, which subclasses inherit.
 */
package com.valvaro.news.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Html {

  @SerializedName("vt")
  public int viewType;
}
