/*
 * Lists one city's products, read from cityName and the listOfT array, where each Product has a
 * name, a double price and a unit string.
 */
package com.zalreto.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CityProducts implements Serializable {

    public class Product implements Serializable {
        @SerializedName("productName") public String productName;
        @SerializedName("price") public double price;
        @SerializedName("unit") public String unit;
    }

    @SerializedName("cityName") public String cityName;
    @SerializedName("listOfT") public Product[] products;
}
