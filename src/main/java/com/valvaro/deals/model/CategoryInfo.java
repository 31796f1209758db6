/*
 * Gson target for a category; iconNumber stays null when absent, but the primitive noOffers
 * defaults to 0.
 */
package com.valvaro.deals.model;

import com.google.gson.annotations.SerializedName;

/**
 * Class reponsible for recording category info
 */
public class CategoryInfo {

    @SerializedName("name") public String name;
    @SerializedName("type") public String type;
    @SerializedName("show_name") public String showName;
    @SerializedName("icon_number") public Integer iconNumber;
    @SerializedName("no_offers") public int noOffers;
}
