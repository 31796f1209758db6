/*
 * Holds savings data decoded from JSON by Gson, where SerializedName maps the snake_case keys onto
 * these public fields. The Parcel annotation marks it for Parceler, so the wrapper classes can
 * copy it field by field into an Android Parcel.
 */
package com.valvaro.subscription.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Savings {

  @SerializedName("category_limit_text")
  public String categoryLimitText;

  @SerializedName("limit_reached_alert")
  public String limitReachedAlertText;

  /**
   * Stays false when the key is missing from the JSON, because Gson leaves primitives at their
   * defaults.
   */
  @SerializedName("overall_limit_reached_alert_flag")
  public boolean overallLimitReachedAlert;

  /**
   * May be null when the key is missing; the parcel wrapper keeps that null distinct from an empty
   * list.
   */
  @SerializedName("subscription_savings_list")
  public List<SubscriptionSavings> subscriptionSavings;

  @SerializedName("savings_title")
  public String savingsTitle;

  @SerializedName("total_savings_amount")
  public String totalSavingsAmount;

  @SerializedName("total_savings_title")
  public String totalSavingsTitle;

  @Parcel
  public static class SubscriptionSavings {

    @SerializedName("category_limit_reached_alert")
    public boolean categoryLimitReachedAlert;

    @SerializedName("icon")
    public String icon;

    @SerializedName("price")
    public String price;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("title")
    public String title;
  }
}
