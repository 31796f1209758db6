/*
 * Traveller details that Gson reads from short JSON keys such as "fName", "lName" and "ph". title
 * is a boxed Integer, so it can be left null when the key is missing.
 */
package com.valvaro.hotels.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HotelTravellerData {

    @SerializedName("fName")
    public String firstName;

    @SerializedName("lName")
    public String lastName;

    @SerializedName("salutationDisplay")
    public String salutationDisplay;

    @SerializedName("title")
    public Integer title;

    @SerializedName("ph")
    public String phone;

    @SerializedName("email")
    public String email;

    @SerializedName("id")
    public String id;

    @SerializedName("salutation")
    public String salutation;

}
