/*
 * Gson-mapped traveller record holding an id, title and salutation codes marked with TitleCode,
 * first and last name, phone, email and a transaction id.
 */
package com.valvaro.hotels.models;

import com.zalreto.centraltravellerprofile.constants.TitleCode;
import com.google.gson.annotations.SerializedName;

public class TravellerDetails {

    @SerializedName("id")
    public String id;
    @SerializedName("title")
    @TitleCode
    public String title;
    @SerializedName("salutation")
    @TitleCode
    public String salutation;
    /**
     * The short fName, lName and ph keys map to firstName, lastName and phone.
     */
    @SerializedName("fName")
    public String firstName;
    @SerializedName("lName")
    public String lastName;
    @SerializedName("ph")
    public String phone;
    @SerializedName("email")
    public String email;
    @SerializedName("transactionId")
    public String transactionId;

}
