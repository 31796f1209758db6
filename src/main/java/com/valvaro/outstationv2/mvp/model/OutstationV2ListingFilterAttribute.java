/*
 * Gson fills these public fields from the keys text, image, priceText, selected and filterItemId.
 * @Parcel lets the matching wrapper parcel them.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel public class OutstationV2ListingFilterAttribute {
    @SerializedName(value = "text") public String attributeText;
    @SerializedName(value = "image") public String imageUrlString;
    @SerializedName(value = "priceText") public String priceText;
    @SerializedName(value = "selected") public boolean isSelected;
    @SerializedName(value = "filterItemId") public int filterItemId;
}
