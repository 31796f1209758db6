/*
 * Holds an error option's id, title, subtitle, optional Cta list, other-CTA text and dismissible
 * flag. Gson maps these from JSON through the SerializedName keys. The @Parcel wrappers read and
 * write the public fields directly.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ErrorOption {

  @SerializedName("id")
  public int id;

  @SerializedName("title")
  public String title;

  /**
   * Filled from the JSON key sub_text.
   */
  @SerializedName("sub_text")
  public String subTitle;

  @SerializedName("cta")
  public List<Cta> cta;

  @SerializedName("other_cta_text")
  public String otherCtaText;

  /**
   * An int rather than a boolean; the parcel wrapper passes the int through unchanged, with no 1/0
   * conversion.
   */
  @SerializedName("is_dismissible")
  public int isDismissible;

  @Parcel
  public static class Cta {
    @SerializedName("title")
    public String title;

    @SerializedName("action_type")
    public int actionType;

    @SerializedName("data")
    public Data data;
  }

  @Parcel
  public static class Data {
    @SerializedName("service_type")
    public String serviceType;

    @SerializedName("payment_id")
    public String paymentId;

    @SerializedName("deeplink")
    public String deeplink;

    @SerializedName("package")
    public String packageName;

    @SerializedName("async_redirect_deeplink")
    public String asyncRedirectDeeplink;
  }
}
