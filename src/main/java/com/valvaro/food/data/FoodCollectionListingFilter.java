/*
 * Filter entry with a name and a list of string values; Gson maps it from the JSON keys name and
 * value, it implements Serializable, and Parceler rebuilds it through the annotated two-argument
 * constructor.
 */
package com.valvaro.food.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class FoodCollectionListingFilter implements Serializable {
    @SerializedName("name")
    public String name;
    @SerializedName("value")
    public List<String> value=new ArrayList<>();

    @ParcelConstructor
    public FoodCollectionListingFilter(String name, List<String> value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return "RestaurantCollectionFilter{" +
                "name='" + name + '\'' +
                ", value=" + value +
                '}';
    }
}
