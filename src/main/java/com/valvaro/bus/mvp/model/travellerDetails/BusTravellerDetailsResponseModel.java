/*
 * Describes a traveller-details response whose fields Gson fills from the JSON keys named in
 * @SerializedName, and which Parceler marks for parcelling.
 */
package com.valvaro.bus.mvp.model.travellerDetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BusTravellerDetailsResponseModel {

    /**
     * The JSON array under the key data fills this list; with no initializer, the list stays null
     * if the key is absent.
     */
    @SerializedName("data")
    public List<Traveller> travellers;

    @SerializedName("errFlag")
    public  boolean errorFlag;

    @SerializedName("errMsg")
    public String errorMsg;

    @Parcel
    public static class Traveller{

        /**
         * The id is a boxed Integer so a missing id stays null rather than 0; the parcel wrappers
         * encode that null with a marker.
         */
        @SerializedName("id")
        public Integer id;

        @SerializedName("firstName")
        public String fName;
        @SerializedName("lastName")
        public String lName;
        @SerializedName("gender")
        public int gender;
        @SerializedName("age")
        public int age;

        @SerializedName("salutation")
        public String salutation;
        @SerializedName("salutationDisplay")
        public String salutationDisplay;

        @SerializedName("email")
        public String email;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("self")
        public int self;
    }


}
