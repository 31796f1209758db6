/*
 * Holds one outstation listing reply, made up of messages, filters, cars and sorting options. Gson
 * fills the public fields from the JSON keys in @SerializedName, and @Parcel lets Parceler carry
 * the reply between components.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class OutstationV2ListingResponseModel {

    /**
     * The JSON key is listingMessage, not the field name.
     */
    @SerializedName("listingMessage")
    public String infoText;

    @SerializedName("listingHash")
    public String listingHash;

    @SerializedName("currencyField")
    public String currencyField;

    @SerializedName("filter")
    public List<OutstationV2ListingFilterResponseModel> filterData;

    @SerializedName("emptyListMessage")
    public String emptyListMessage;

    @SerializedName("carList")
    public List<OutstationV2CarListingData> carList;

    @SerializedName("offerText")
    public String offerText;

    @SerializedName("sorting")
    public OutstationV2ListingSortResponseModel sortData;

}
