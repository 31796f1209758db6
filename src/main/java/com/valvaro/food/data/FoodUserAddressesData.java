/*
 * Holds a user's address list, bound to the JSON key category_addresses, plus a status string;
 * Parceler can parcel it.
 */
package com.valvaro.food.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FoodUserAddressesData {

    @SerializedName("category_addresses")
    public List<FoodSaveAddressResponseData> categoryAddresses = new ArrayList<>();

    @SerializedName("status")
    public String status;
}
