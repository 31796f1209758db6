/*
 * Data model for a cab offer: Gson's @SerializedName maps JSON keys onto the public fields, and
 * each class carries Parceler's @Parcel mark. The wrapper classes beside it write and read every
 * field listed here by hand, in a fixed order. A field added here is therefore carried through a
 * parcel only once those wrappers' write and read methods handle it at matching positions.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import modularity.cabs.CabAuthParams;

import org.parceler.Parcel;

@Parcel
public class TabsOffer {

  /**
   * Either part may be missing from the JSON and stay null; the wrappers encode that as a -1
   * marker.
   */
  @SerializedName("banners") public OfferBanner offerBanner;
  @SerializedName("popup_data") public PopupData popupData;

  @Parcel
  public static class OfferBanner {

    /**
     * Both slots have the same type, so in a parcel they are told apart only by position: other is
     * written first.
     */
    @SerializedName("uber") public OfferBannerData uber;
    @SerializedName("other") public OfferBannerData other;
  }

  @Parcel
  public static class OfferBannerData {

    @SerializedName("offer_sub_text") public String offerSubText;
    @SerializedName("service_type") public String serviceType;
    /**
     * A boolean here, while PopupData maps the same JSON key to an int; the wrappers write this
     * one as 1 or 0.
     */
    @SerializedName("inapp") public boolean inappBooking;
    @SerializedName("authenticated") public boolean authenticated;
    @SerializedName("source") public String source;
    @SerializedName("type") public String type;
    @SerializedName("offer_text") public String offerText;
    @SerializedName("cta") public Cta cta;
    @SerializedName("cab_auth_params") public CabAuthParams cabAuthParams;
    @SerializedName("connection_type") public int connectionType;
    @SerializedName("name") public String name;
    @SerializedName("icon") public String imageUrl;
    @SerializedName("signup_type") public int signupType;
  }

  @Parcel
  public static class Cta {

    @SerializedName("action_type") public int actionType;
    @SerializedName("data") public String data;
    @SerializedName("title") public String title;
  }

  @Parcel
  public static class PopupData {

    @SerializedName("authenticated") public boolean authenticated;
    @SerializedName("show_image") public boolean showImage;
    @SerializedName("source") public String source;
    @SerializedName("type") public String type;
    @SerializedName("service_type") public String serviceType;
    /**
     * An int here, while OfferBannerData maps the same key to a boolean; the wrappers copy this
     * value unchanged.
     */
    @SerializedName("inapp") public int inappBooking;
    @SerializedName("title") public String title;
    @SerializedName("message") public String message;
    @SerializedName("offer_text") public String offerText;
    @SerializedName("offer_sub_text") public String offerSubText;
    @SerializedName("cta") public Cta cta;
    @SerializedName("cab_auth_params") public CabAuthParams cabAuthParams;
    @SerializedName("connection_type") public int connectionType;
    @SerializedName("signup_type") public int signupType;
  }
}
