/*
 * Holds a booking summary that Gson fills from JSON, mapping short keys such as td, hi, hl, hc and
 * utp onto readable field names. It nests TravellerName, ContactInfo and OrderDataBean, and it is
 * Serializable so the whole summary can be passed on in one piece.
 */
package com.valvaro.hotels.models;

import com.zalreto.data.payment.OrderDataBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookingSummary implements Serializable {

    @SerializedName("tzCashMsg")
    public String cashMessage;

    @SerializedName("tzWarnMsg")
    public String warningMessage;

    @SerializedName("guests")
    public String guests;

    @SerializedName("rooms")
    public String rooms;

    /**
     * A boxed Long, so it stays null when the timer key is absent.
     */
    @SerializedName("timer")
    public Long timer;

    @SerializedName("td")
    public String tripDate;

    @SerializedName("hi")
    public String hotelId;

    @SerializedName("hl")
    public String hotelLocation;

    @SerializedName("hc")
    public String hotelCode;

    @SerializedName("utp")
    public TravellerName travellerName;

    @SerializedName("contact")
    public ContactInfo contact;

    @SerializedName("roomType")
    public String roomType;

    /**
     * A primitive int, so a missing isCOD key leaves it 0 rather than null.
     */
    @SerializedName("isCOD")
    public int isCod;

    /**
     * Boxed, so it is null rather than 0 when companyType is absent.
     */
    @SerializedName("companyType")
    public Integer companyType;

    @SerializedName("partnerText")
    public String partnerText;

    @SerializedName("booking")
    public OrderDataBean booking;

}
