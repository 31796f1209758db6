/*
 * Describes one bookable product: id, name, link, quantity bounds, selection state, current index
 * and its price rules, mapped by Gson from same-named JSON keys.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class ProductModel {
  @SerializedName("productId") public String productId;
  @SerializedName("minQuantity") public int minQuantity;
  @SerializedName("isRateCardAvailable") public boolean isRateCardAvailable;
  /**
   * Has no initialiser, so it stays null when the JSON has no priceRules key.
   */
  @SerializedName("priceRules") public ArrayList<PriceRuleModel> priceRules;
  /**
   * Starts at 0 unless the JSON or a parcel supplies another value.
   */
  @SerializedName("currentIndex") public int currentIndex = 0;
  @SerializedName("productName") public String productName;
  @SerializedName("maxQuantity") public int maxQuantity;
  @SerializedName("deeplink") public String deeplink;
  @SerializedName("isSelected") public boolean isSelected;
}
