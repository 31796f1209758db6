/*
 * Holds the six string fields of a chat head entry. Gson maps them from the JSON keys given in
 * @SerializedName, and @Parcel lets Parceler wrap it for parcelling.
 */
package com.valvaro.zomato.chathead;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ChatHeadData {

  @SerializedName("link")
  public String websiteUrl;

  @SerializedName("chathead_popup_implementation")
  public String chatheadPopupImplentation;

  @SerializedName("package_name")
  public String packageName;

  @SerializedName("main_title")
  public String title;

  @SerializedName("package_image")
  public String iconImgUrl;

  @SerializedName("chathead_popup_remove_implementation")
  public String chatheadPopupRemoveImplentation;

}
