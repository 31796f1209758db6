/*
 * Holds a JSON-mapped list of named filters, each carrying its list of values under the JSON key
 * "value".
 */
package com.zalreto.data.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionFilters {

    public class TransactionFilter<T> {
        @SerializedName("name")
        public String name;
        @SerializedName("value")
        public List<T> values;
    }

    @SerializedName("transactionFilters")
    public List<TransactionFilter> transactionFilters;
}
