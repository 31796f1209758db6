/*
 * Pairs an authenticator ID, read from the JSON key "id", with its attribute value; the public
 * constructor sets both.
 */
package com.valvaro.bills.data;

import com.google.gson.annotations.SerializedName;

public class AuthenticatorValue {

    @SerializedName("id")
    public String authenticatorId;

    @SerializedName("attributeValue")
    public String attributeValue;

    /**
     * Gives Gson a no-argument constructor, while other code has to use the two-argument one.
     */
    private AuthenticatorValue() { }

    public AuthenticatorValue(String authenticatorId, String attributeValue) {
        this.authenticatorId = authenticatorId;
        this.attributeValue = attributeValue;
    }

}
