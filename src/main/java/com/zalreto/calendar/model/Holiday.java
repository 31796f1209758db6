/*
 * Holds one holiday as Gson maps it from JSON; each field takes the value of the snake_case key
 * named in its annotation, so start_date fills startDate.
 */
package com.zalreto.calendar.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Holiday implements Serializable
{
    @SerializedName("start_date")
    public String startDate;
    @SerializedName("end_date")
    public String endDate;
    @SerializedName("holiday_name")
    public String holidayName;
    @SerializedName("duration")
    public int duration;
    @SerializedName("holiday_type")
    public String holidayType;
    @SerializedName("image")
    public String image;
}
