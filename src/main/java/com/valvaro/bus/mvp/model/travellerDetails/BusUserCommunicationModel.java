/*
 * Describes a customer communication record that Gson fills from JSON keys and that Parceler marks
 * for parcelling.
 */
package com.valvaro.bus.mvp.model.travellerDetails;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BusUserCommunicationModel {


    @SerializedName("customerId")
    public String customerId;

    /**
     * The JSON object under the key data becomes these nested details.
     */
    @SerializedName("data")
    public UserCommunicationDetails userCommunicationDetails;

    @Parcel
    public static class UserCommunicationDetails {

        @SerializedName("firstName")
        public String firstName;

        @SerializedName("lastName")
        public String lastName;

        @SerializedName("gender")
        public String gender;

        @SerializedName("mobile")
        public String mobile;

        @SerializedName("id")
        public String id;

        @SerializedName("email")
        public String email;

        /**
         * Age is kept as a string, like gender and id, and is not parsed here.
         */
        @SerializedName("age")
        public String age;

    }
}
