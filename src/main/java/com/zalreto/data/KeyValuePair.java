/*
 * Holds one string key and one string value, read from the JSON keys key and value.
 */
package com.zalreto.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KeyValuePair implements Serializable {
    @SerializedName("key") public String key;
    @SerializedName("value") public String value;
}
