/*
 * Holds a key with its current and former value sets, exchanged as JSON.
 */
package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashSet;

public class DealValueChange {

    @SerializedName(value = "key")
    public String key;

    @SerializedName(value = "values")
    public HashSet<String> values;

    @SerializedName(value = "old_values")
    public HashSet<String> oldValues;

    public DealValueChange(String key, HashSet<String> values) {
        this.key = key;
        this.values = values;
    }

    /**
     * Equality looks only at key and ignores both value sets, so two changes for the same key
     * count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DealValueChange that = (DealValueChange) o;
        return key.equals(that.key);
    }
}
