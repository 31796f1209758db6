/*
 * Holds one passenger's seat, gender, name and age plus int flags for primary and cancelled; Gson
 * fills these from JSON, with seatNumber taken from the key "seatName", and Parceler can parcel
 * the object.
 */
package com.valvaro.bus.mvp.model.cancellation;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BusPassengerDetails {

    @SerializedName("seatName")
    public String seatNumber;

    @SerializedName("gender")
    public String gender;

    @SerializedName("name")
    public String name;

    @SerializedName("age")
    public int age;

    @SerializedName("isPrimary")
    public int isPrimary;

    @SerializedName("isCancelled")
    public int isCancelled;
}
