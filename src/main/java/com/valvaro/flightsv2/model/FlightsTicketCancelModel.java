package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;
import com.zalreto.view.genericnudgebanners.CTA;

import java.util.List;

import org.parceler.Parcel;

/**
 * How to cancel a ticket that cannot be cancelled in the app: a title and message, the contacts
 * to reach and up to two buttons.
 */
@Parcel
public class FlightsTicketCancelModel {

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    @SerializedName("contacts")
    public List<FlightsContact> contacts;

    @SerializedName("cta")
    public List<CTA> cta;
}
