/*
 * Product entry whose fields Gson fills from snake_case JSON keys, and which Parceler can carry
 * between Android components.
 */
package com.valvaro.bullion.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BullionDeliveryItemCatalog {
    @SerializedName("product_charge")
    public String productCharge;

    @SerializedName("product_image")
    public String productImage;

    /**
     * The JSON key "id" fills productId.
     */
    @SerializedName("id")
    public String productId;

    /**
     * The key product_charge_subtext fills productChargeDesc.
     */
    @SerializedName("product_charge_subtext")
    public String productChargeDesc;

    @SerializedName("product_name")
    public String productName;
}
