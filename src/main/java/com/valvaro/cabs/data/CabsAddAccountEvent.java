/*
 * Plain data holder whose public fields, including nested auth params, cab data and an optional
 * Integer, are marshalled by CabsAddAccountEvent$$Parcelable under Parceler's @Parcel annotation.
 */
package com.valvaro.cabs.data;

import modularity.cabs.CabAuthParams;

import org.parceler.Parcel;

import com.valvaro.cabs.constants.BookingCardType;

@Parcel
public class CabsAddAccountEvent {
    public String serviceType;
    public String rsdCampaignId;
    public CabAuthParams cabAuthParams;
    public String name;
    public BookingCardType screen;
    public CabData cabData;
    public String source;
    public String type;
    public Integer showRsd;
}
