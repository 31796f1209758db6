/*
 * Groups the authenticator ID/value pairs entered for a biller with the bill source and company
 * ID, for Gson.
 */
package com.valvaro.bills.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillerAuthentication {

    @SerializedName("authenticators")
    public List<AuthenticatorValue> authenticators;

    @SerializedName("billSource")
    public String billSource;
    @SerializedName("companyId")
    public String companyId;

}
