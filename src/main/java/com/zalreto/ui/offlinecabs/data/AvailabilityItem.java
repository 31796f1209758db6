/*
 * Holds availability data for one product: Gson fills the fields from the snake_case JSON keys,
 * and Parceler rebuilds the object through the annotated constructor.
 */
package com.zalreto.ui.offlinecabs.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class AvailabilityItem{

    @SerializedName("product_id")
    public String productId;

    @SerializedName("price")
    public String price;

    /**
     * Boxed, so a missing eta stays null instead of becoming 0.
     */
    @SerializedName("eta")
    public Integer eta;

    @SerializedName("surge")
    public double surge;

    @ParcelConstructor
    public AvailabilityItem(String productId, String price, Integer eta, double surge) {
        this.productId = productId;
        this.price = price;
        this.eta = eta;
        this.surge = surge;
    }

}
