/*
 * Gson cart payload: a restaurant id, a cart id and item lines, each an item id with a quantity.
 */
package com.valvaro.food.data;

import com.google.gson.annotations.SerializedName;

public class CartRequest {

    @SerializedName("restaurantId")
    public String restaurantId;
    @SerializedName("cartId")
    public String cartId;
    /**
     * Sent and read under the JSON key "data", not "items".
     */
    @SerializedName("data")
    public CartItem[] items;

    public static class CartItem {
        @SerializedName("itemId")
        public String itemId;
        @SerializedName("quantity")
        public int quantity;
    }
}
