/*
 * Pairs a UserPreferences record with its recharge number, optional content text, a consumed flag
 * and a creation time in epoch milliseconds, and is carried through parcels by
 * RechargeBlinkingDotData$$Parcelable.
 */
package com.valvaro.recharge.entities;

import com.valvaro.recharge.activity.transactions.recharge.Data.QuickRechargeResponseData;

import java.util.Calendar;

import org.parceler.Parcel;

@Parcel
public class RechargeBlinkingDotData {

    public QuickRechargeResponseData.UserPreferences rechargeData;
    public String rechargeNumber;
    public String contentData;
    public boolean isDataConsumed = false;
    public long timeStamp;

    /**
     * Package-private; it stamps the current time, which the parcel reader then overwrites.
     */
    RechargeBlinkingDotData(){
        timeStamp = Calendar.getInstance().getTimeInMillis();
    }

    /**
     * rechargeData must not be null, since its rechargeNumber is read here.
     */
    public RechargeBlinkingDotData(QuickRechargeResponseData.UserPreferences rechargeData){
        this();
        this.rechargeData = rechargeData;
        this.rechargeNumber = rechargeData.rechargeNumber;
    }

    public RechargeBlinkingDotData(QuickRechargeResponseData.UserPreferences rechargeData, String content){
        this();
        this.rechargeData = rechargeData;
        this.rechargeNumber = rechargeData.rechargeNumber;
        this.contentData = content;
    }

}
