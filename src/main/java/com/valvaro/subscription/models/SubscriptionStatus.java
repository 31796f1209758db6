/*
 * Base for status responses: Gson fills the generic data payload and plan_name, while each
 * subclass fixes the status code.
 */
package com.valvaro.subscription.models;

import com.google.gson.annotations.SerializedName;

public abstract class SubscriptionStatus<T> {

    @StatusCodes
    public abstract int getStatusCode();

    @SerializedName("data")
    public T data;

    @SerializedName("plan_name")
    public String planName;

    public T getData() {
        return data;
    }

    /**
     * An annotation type that also holds the code constants returned by the getStatusCode
     * overrides.
     */
    public @interface StatusCodes {
        int NON_SUBSCRIBED = 1;
        int SUBSCRIBED = 2;
        int EXPIRED = 3;
        int BLACKLISTED = 6;
    }

}
