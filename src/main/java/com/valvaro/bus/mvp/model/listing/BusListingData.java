/*
 * Base listing entry model whose only data is its view type.
 */
package com.valvaro.bus.mvp.model.listing;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BusListingData {
    /**
     * Gson maps the JSON key viewType onto this field.
     */
    @SerializedName("viewType")
    public String type;
}
