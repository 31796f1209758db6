package com.zalreto.ui.cabs.data;

import com.google.gson.annotations.SerializedName;

/**
 * The user details sent, as Base64 of their JSON, with an Uber sign-up so the partner can
 * prefill its form.
 */
public class CabSignupParams {
    @SerializedName("email")
    public String email;
    @SerializedName("name")
    public String name;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("enabled")
    public boolean enabled;
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("language")
    public String language;
}
