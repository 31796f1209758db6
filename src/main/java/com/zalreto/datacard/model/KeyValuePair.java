/*
 * Holds one string key and one string value, both public and mapped to the JSON keys key and
 * value.
 */
package com.zalreto.datacard.model;

import com.google.gson.annotations.SerializedName;

public class KeyValuePair {
    @SerializedName("key")
    public String key;

    @SerializedName("value")
    public String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
