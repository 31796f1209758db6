/*
 * Holds a user's addresses as one list, filled by Gson from category_addresses and parceled
 * through Parceler.
 */
package com.valvaro.bullion.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BullionUserAddress {
    @SerializedName("category_addresses")
    public List<BullionCategorySpecificUserAddress> categoryAddresses;
}
