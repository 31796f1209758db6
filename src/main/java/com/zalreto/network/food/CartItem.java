/*
 * Gson model of one cart line that holds a description, a price and a quantity, with the seller's
 * name, address and phone nested under the "seller" key.
 */
package com.zalreto.network.food;

import com.google.gson.annotations.SerializedName;

public class CartItem {

    @SerializedName("itemDescription")
    public String itemDescription;

    @SerializedName("price")
    public double price;

    @SerializedName("quantity")
    public int quantity;

    @SerializedName("seller")
    public CartSeller seller;

    public class CartSeller {

        @SerializedName("sellerName")
        public String sellerName;

        @SerializedName("address")
        public String address;

        @SerializedName("city")
        public String city;

        @SerializedName("state")
        public String state;

        /**
         * A primitive double, so it reads from a JSON number and stays 0 when the key is absent.
         */
        @SerializedName("pincode")
        public double pincode;

        @SerializedName("phoneNo")
        public String phoneNo;
    }
}
