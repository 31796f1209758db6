/*
 * Gson-mapped container for a JSON object whose "keyValues" array holds string key/value pairs;
 * both classes are Java-serializable.
 */
package com.zalreto.data.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class KeyValueList implements Serializable {

    @SerializedName("keyValues")
    public List<KeyValue> keyValues;

    public static class KeyValue implements Serializable {
        @SerializedName("key")
        public String key;

        @SerializedName("value")
        public String value;
    }
}
