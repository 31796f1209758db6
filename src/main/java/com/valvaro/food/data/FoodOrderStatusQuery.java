/*
 * Carries an order id under the Gson key orderId. The empty constructor lets the parcel reader
 * build an instance before it fills the field.
 */
package com.valvaro.food.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class FoodOrderStatusQuery {
    @SerializedName("orderId")
    public String orderId;

    public FoodOrderStatusQuery() { }

    public FoodOrderStatusQuery(String orderId) {
        this.orderId = orderId;
    }
}
