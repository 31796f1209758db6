/*
 * Holds the country and phone number passed between onboarding steps; @Parcel lets Parceler
 * generate the wrapper, and Gson uses the serialized names.
 */
package com.valvaro.onboarding.onboarding;

import com.zalreto.data.CountryCodeData;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class OnboardingTransitionData {
    @SerializedName("country")
    public CountryCodeData.Country country;

    @SerializedName("phoneNumber")
    public String phoneNumber;
}
