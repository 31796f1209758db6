/*
 * Models a traveller entry with a nested Fields record of personal details, mapped from JSON by
 * Gson and made parcelable through the Parceler wrappers. clone returns a copy with its own Fields
 * object, so editing the copy's fields leaves the original unchanged.
 */
package com.valvaro.flightsv2.model;

import com.zalreto.utilities.AppUtils;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class FlightTravellerDetails implements Cloneable {

    @SerializedName("information_complete")
    public Integer informationComplete;
    @SerializedName("is_selected")
    public boolean isSelected;
    @SerializedName("id")
    public Integer id;
    @SerializedName("old_id")
    public Integer oldId;
    @SerializedName("fields")
    public Fields fields;

    /**
     * Calls fields.clone() directly, so fields must be non-null when cloning. The other members
     * are copied by Object.clone and are primitives or immutable Integers, so nothing is shared.
     */
    @Override
    public FlightTravellerDetails clone() throws CloneNotSupportedException {
        FlightTravellerDetails object = (FlightTravellerDetails) super.clone();
        object.fields = fields.clone();
        return object;
    }

    @Parcel
    public static class Fields implements Cloneable {

        @SerializedName("passport_number")
        public String passportNumber;
        @SerializedName("first_name")
        public String firstName;
        @SerializedName("last_name")
        public String lastName;
        @SerializedName("dob")
        public String dob;
        @SerializedName("id")
        public Integer id;
        @SerializedName("salutation")
        public String salutation;
        @SerializedName("old_id")
        public Integer oldId;
        @SerializedName("passport_expiry_date")
        public String passportExpiryDate;
        @SerializedName("age")
        public Integer age;


        /**
         * Joins the names with one space, so "Ada" and "Lee" give "Ada Lee". A null part appears
         * as the text "null".
         */
        public String getFullName() {
            return firstName + " " + lastName;
        }

        /**
         * Passes salutation to AppUtils.getTitleDisplayName and returns that result unchanged.
         */
        public String getSalutationDisplay() {
            return AppUtils.getTitleDisplayName(salutation);
        }

        /**
         * Returns a field-by-field copy. Every field is a String or an Integer, both immutable, so
         * the copy shares nothing that can change.
         */
        @Override
        protected FlightTravellerDetails.Fields clone() throws CloneNotSupportedException {
            return (FlightTravellerDetails.Fields) super.clone();
        }
    }
}
