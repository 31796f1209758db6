/*
 * Holds an authentication response's isConnected value as an int.
 */
package com.valvaro.food.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class FoodUserAuthenticateResponse {

    @SerializedName("isConnected")
    public int isConnected;
}
