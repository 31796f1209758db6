/*
 * Abstract, serializable holder that pairs an order with a category id and a category-specific
 * payload of type T. Gson fills each field from the JSON key named in its SerializedName
 * annotation.
 */
package com.zalreto.activity.base.model;

import com.zalreto.data.payment.OrderDataBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class CategoryOrderData<T> implements Serializable
{
    @SerializedName("orderBO")
    public OrderDataBean order;
    @SerializedName("categoryId")
    public int categoryId;

    @SerializedName("categoryDataBO")
    public T categoryData;

    public @interface Codes
    {
        int FIRST = 45;
        int SECOND = 43;
        int THIRD = 36;
        int FOURTH = 29;
        int FIFTH = 53;
    }
}
