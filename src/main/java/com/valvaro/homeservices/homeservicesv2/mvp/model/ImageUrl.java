/*
 * Holds one image URL per screen density, mapped by Gson from same-named JSON keys, and checks
 * whether a usable URL exists for the current density.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesUtils;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class ImageUrl implements Serializable {
  @SerializedName("ldpi") public String ldpi;
  @SerializedName("xxxhdpi") public String xxxhdpi;
  @SerializedName("mdpi") public String mdpi;
  @SerializedName("xxhdpi") public String xxhdpi;
  @SerializedName("hdpi") public String hdpi;
  @SerializedName("xhdpi") public String xhdpi;

  /**
   * Static entry point so callers can test a possibly null reference; null returns false without
   * calling the helper.
   */
  public static boolean isValidImage(ImageUrl imageUrl) {
    if (imageUrl == null) return false;
    return imageUrl.hasValidImage();
  }

  /**
   * Valid only when HomeServicesUtils.getImageUrlForDensity returns a non-empty string;
   * TextUtils.isEmpty treats null and "" alike, so both give false.
   */
  private boolean hasValidImage() {
    String imageUrl = HomeServicesUtils.getImageUrlForDensity(this);

    return !TextUtils.isEmpty(imageUrl);
  }
}
