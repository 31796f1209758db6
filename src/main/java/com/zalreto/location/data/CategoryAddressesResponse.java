/*
 * Gson reads a list of addresses under "category_addresses" into this class; each has an id,
 * address text, company and category ids, a tag, coordinates and a default flag.
 */
package com.zalreto.location.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryAddressesResponse {

    @SerializedName("category_addresses")
    public List<CategoryAddress> categoryAddresses;


    public static class CategoryAddress {

        /**
         * A boxed Integer, so a missing or null "id" stays null instead of becoming 0.
         */
        @SerializedName("id")
        public Integer addressId;

        @SerializedName("address")
        public String address;

        @SerializedName("company_id")
        public int companyId;

        @SerializedName("category_id")
        public int categoryId;

        @SerializedName("tag")
        public String tag;

        @SerializedName("longitude")
        public double longitude;

        @SerializedName("latitude")
        public double latitude;

        @SerializedName("default")
        public boolean isDefault;
    }


}
