/*
 * Keeps an ordered list of addresses that Gson reads and writes under the addresses key, and lets
 * callers append, insert at a position, or remove by id. Each Address2 holds a name, two street
 * lines, city, state, country, zip code, tag, a numeric id, a default flag and coordinates,
 * reached through getters and setters. Address2.toString builds a multi-line label from the name,
 * today's date and the street, zip and city. The list starts empty, and getAddresses returns the
 * field itself, so changes made through it show up in the book.
 */
package com.zalreto.data;

import com.zalreto.utilities.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddressBook implements Serializable {
    /**
     * Starts as an empty ArrayList, so add and insert work on a new book; Gson replaces it with
     * the parsed list when the JSON has an addresses key.
     */
    @SerializedName("addresses") private List<Address2> addresses = new ArrayList<>();

    public static class Address2 implements Serializable{
        public static final String KEY_FIRST_NAME = "first_name";
        public static final String KEY_LAST_NAME = "last_name";
        public static final String KEY_LINE1 = "line1";
        public static final String KEY_LINE2 = "line2";
        public static final String KEY_CITY = "city";
        public static final String KEY_ZIPCODE = "zipcode";
        public static final String KEY_DEFAULT = "default";
        public static final String KEY_TAG = "tag";
        public static final String KEY_ID = "id";
        public static final String KEY_STATE = "state";
        public static final String KEY_LATITUDE = "latitude";
        public static final String KEY_LONGITUDE = "longitude";
        @SerializedName("first_name") private String firstName;
        @SerializedName("last_name") private String lastName;
        @SerializedName("line1") private String line1;
        @SerializedName("line2") private String line2;
        @SerializedName("city") private String city;
        @SerializedName("country") private String country;
        @SerializedName("zipcode") private String zipCode;
        @SerializedName("tag") private String tag;
        /**
         * Serialized as id; when the JSON lacks it, the int stays 0.
         */
        @SerializedName("id") private int addressId;
        @SerializedName("default") private Boolean isDefault;
        @SerializedName("state") private String state;
        @SerializedName("latitude") private double latitude;
        @SerializedName("longitude") private double longitude;


        private String landmark;

        /**
         * Returns the boxed flag, which is null when the JSON had no default key, so unboxing it
         * directly can throw a NullPointerException.
         */
        public Boolean getDefault() {
            return isDefault;
        }
        //Getters
        public int getId(){ return addressId; }

        public String getLine1() {
            return line1;
        }

        public String getLine2() {
            return line2;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getTag() {
            return tag;
        }

        public String getZipCode() {
            return zipCode;
        }

        public void setDefault(Boolean aDefault) {
            isDefault = aDefault;
        }

        public String getState() {
            return state;
        }

        public String getLandmark() {
            return landmark;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLine1(String line1) {
            this.line1 = line1;
        }

        public void setLine2(String line2) {
            this.line2 = line2;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setId(int id) {
            this.addressId = id;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }

        public void setLandmark(String landmark) {
            this.landmark = landmark;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        /**
         * Writes the current moment through AppUtils.formatCalendar with the pattern "EEE, MMM d
         * yyyy", not a stored date, so the text changes from day to day. line2 is added after a
         * comma only when it is not null: with line1 "A" and line2 "B" the line reads "Address: A,
         * B", and with line2 null it reads "Address: A". State, country, tag and coordinates are
         * left out, and a null name part appears as the text null.
         */
        @Override
        public String toString() {
            StringBuffer buffer = new StringBuffer();
            buffer.append("Name: ").append(getFirstName()).append(" ").append(lastName);
            buffer.append("\n");
            buffer.append("Date: ").append(AppUtils.formatCalendar(Calendar.getInstance(), "EEE, MMM d yyyy"));
            buffer.append("\n");
            buffer.append("Address: ").append(line1);
            if(line2 != null){
                buffer.append(", ").append(line2);
            }
            buffer.append("\n");
            buffer.append("Pin Code: ").append(zipCode).append("\n");
            buffer.append("City: ").append(city);
            return buffer.toString();
        }
    }

    /**
     * Leaves addresses as the empty list set by its initializer.
     */
    public AddressBook(){
    }

    public List<Address2> getAddresses() {
        return addresses;
    }

    /**
     * Appends to the end, after any existing entries.
     */
    public void addAddress(Address2 address){
        addresses.add(address);
    }

    /**
     * Uses List.add(index, element), so the entry at position and all later ones move right by
     * one; position must be from 0 to size, or the list throws IndexOutOfBoundsException. Example:
     * inserting at 0 into [a, b] gives [new, a, b].
     */
    public void insertAddress(int position, Address2 address){
        addresses.add(position,address);
    }

    /**
     * Walks the list by index and calls remove(i) where an entry's id equals addressId; an id that
     * is not in the list leaves it unchanged.
     */
    public void removeAddress(int addressId){
        for(int i = 0; i < addresses.size(); i++){
            if(addresses.get(i).getId() == addressId){
                addresses.remove(i);
            }
        }
    }
}
