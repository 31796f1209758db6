/*
 * Gson-mapped, Serializable record of a loyalty cash balance together with its alert and display
 * flags. Each field is bound to a JSON key by @SerializedName, so a Java name can differ from its
 * key, as showRbd does from showRBD. toString builds a debug string, needsAlert folds the two
 * alert flags into one check, and CashType holds two numeric type constants.
 */
package com.zalreto.components.fragments;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Has only the implicit no-arg constructor, so keys missing from the JSON leave their fields at 0,
 * false or null.
 */
public class GarmeFenCash implements Serializable {
    @SerializedName("pointsAvailable")
    public int pointsAvailable;
    @SerializedName("pendingPoint")
    public int pendingPoint;
    @SerializedName("loyaltyUserType")
    public String loyaltyUserType;
    @SerializedName("expiryDate")
    public long expiryDate;
    @SerializedName("showRBD")
    public boolean showRbd;
    @SerializedName("expirePoints")
    public int expirePoints;
    @SerializedName("showLowBalanceAlert")
    public boolean showLowBalanceAlert;
    @SerializedName("showValvaroCashAddition")
    public boolean showValvaroCashAddition;
    @SerializedName("valvaroCashAvailableLimit")
    public int valvaroCashAvailableLimit;
    @SerializedName("valvaroCashTopupInfo")
    public String valvaroCashTopupInfo;
    @SerializedName("showUpgradeAlert")
    public boolean showUpgradeAlert;
    /**
     * Held as a byte, so only values from -128 to 127 fit.
     */
    @SerializedName("style")
    public byte style;
    @SerializedName("headerText")
    public String headerText;
    @SerializedName("subHeaderText")
    public String subHeaderText;
    @SerializedName("blocked")
    public boolean blocked;
    @SerializedName("isUpgraded")
    public boolean isUpgraded;
    @SerializedName("id")
    public int id;
    @SerializedName("trackingValue")
    public String trackingValue;

    @Override
    public String toString() {
        // The labels in this string differ from the JSON keys, for example GarmeFenCash, isBlocked
        // and walletUpgraded.
        return "GarmeFenCash{" +
                "pointsAvailable=" + pointsAvailable +
                ", pendingPoint=" + pendingPoint +
                ", loyaltyUserType='" + loyaltyUserType + '\'' +
                ", expiryDate=" + expiryDate +
                ", showRBD=" + showRbd +
                ", expirePoints=" + expirePoints +
                ", showLowBalanceAlert=" + showLowBalanceAlert +
                ", showValvaroCashAddition=" + showValvaroCashAddition +
                ", valvaroCashAvailableLimit=" + valvaroCashAvailableLimit +
                ", valvaroCashTopupInfo='" + valvaroCashTopupInfo + '\'' +
                ", showUpgradeAlert=" + showUpgradeAlert +
                ", style=" + style +
                ", headerText='" + headerText + '\'' +
                ", subHeaderText='" + subHeaderText + '\'' +
                ", isBlocked=" + blocked +
                ", walletUpgraded='" + isUpgraded + '\'' +
                '}';
    }

    public boolean needsAlert() {
        // True when either flag is set: low balance alone, upgrade alone or both give true, and
        // only both false gives false.
        return showLowBalanceAlert || showUpgradeAlert;
    }

    public interface CashType {
        int TYPE_PRIMARY = 1;
        int TYPE_SECONDARY = 2;
    }
}
