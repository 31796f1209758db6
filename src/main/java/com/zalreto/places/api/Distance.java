/*
 * Gson model of a distance as a unit string plus a boxed Double value, which is null when its key
 * is missing.
 */
package com.zalreto.places.api;

import com.google.gson.annotations.SerializedName;

public class Distance {

    @SerializedName("unit")
    private String unit;

    @SerializedName("value")
    private Double value;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Concatenating with the empty string turns the value into text: 2.5 gives "2.5", and a
        // null value gives "null".
        return "" + value;
    }
}
