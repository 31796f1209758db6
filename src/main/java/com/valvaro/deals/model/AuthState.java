/*
 * Holds an authentication state mapped by Gson, where authToken comes from the auth_token key.
 */
package com.valvaro.deals.model;

import com.google.gson.annotations.SerializedName;

/**
 * Class for storing authentication state
 */
public class AuthState {

    @SerializedName("state")
    public String state;

    @SerializedName("type")
    public String type;

    @SerializedName("auth_token")
    public String authToken;

}
