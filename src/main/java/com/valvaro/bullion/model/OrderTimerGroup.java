/*
 * Adds a timer value and a refresh label to OrderGroup2, filled from the JSON keys timer and
 * labelRefreshText.
 */
package com.valvaro.bullion.model;

import com.google.gson.annotations.SerializedName;

public class OrderTimerGroup extends OrderGroup2 {

    private static final long serialVersionUID2 = -6982382169128532372L;

    @SerializedName("timer")
    public long timer;

    @SerializedName("labelRefreshText")
    public String labelRefreshText;
}
