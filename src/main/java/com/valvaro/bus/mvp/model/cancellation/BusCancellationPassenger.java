/*
 * Holds one passenger as Gson maps it from JSON, with the boolean flags isChecked and isDisabled,
 * the int flags isPrimary and isCancelled, and seatNumber read from the key "seatName".
 */
package com.valvaro.bus.mvp.model.cancellation;

import com.google.gson.annotations.SerializedName;

public class BusCancellationPassenger extends BusCancellationBaseListModel {

    @SerializedName("name")
    public String name;

    @SerializedName("age")
    public int age;

    @SerializedName("gender")
    public String gender;

    @SerializedName("seatName")
    public String seatNumber;

    @SerializedName("isPrimary")
    public int isPrimary;

    @SerializedName("checked")
    public boolean isChecked;

    @SerializedName("disabled")
    public boolean isDisabled;

    @SerializedName("isCancelled")
    public int isCancelled;
}
