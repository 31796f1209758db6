/*
 * Lets a single HotelDetailData.Policies pass through an Android Parcel on its own, outside a full
 * HotelDetailData. It writes a -1/1 header and then the four strings subtext, imgId, description
 * and text. That is the same layout writePolicies uses inside the full hotel wrapper, and the
 * Parcel constructor reads the strings back in that order through readPolicies.
 */
package com.valvaro.hotels.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotelDetailData$Policies$$Parcelable implements Parcelable, ParcelWrapper<HotelDetailData.Policies> {

private HotelDetailData.Policies policies;

/**
 * Android needs this public static CREATOR field to rebuild the wrapper from a Parcel.
 */
public static final HotelDetailData$Policies$$Parcelable.Creator CREATOR = new Creator();

@SuppressWarnings({"unchecked"})
public static final class Creator implements Parcelable.Creator<HotelDetailData$Policies$$Parcelable> {
@Override
public HotelDetailData$Policies$$Parcelable createFromParcel(android.os.Parcel parcel) {
    return new HotelDetailData$Policies$$Parcelable(parcel);
}

@Override
public HotelDetailData$Policies$$Parcelable[] newArray(int size) {
    return new HotelDetailData$Policies$$Parcelable[size];
}
}

public HotelDetailData$Policies$$Parcelable(HotelDetailData.Policies policies) {
this.policies = policies;
}

@Override
public void writeToParcel(final android.os.Parcel parcel, int flags) {
    if (policies == null) {
    parcel.writeInt(-1);
    return;
    }
    parcel.writeInt(1);
    writePolicies(policies, parcel, flags);
    }

private void writePolicies(HotelDetailData.Policies policies, android.os.Parcel parcel, int flags) {
    parcel.writeString(policies.subtext);
    parcel.writeString(policies.imgId);
    parcel.writeString(policies.description);
    parcel.writeString(policies.text);
    }

@Override
public int describeContents() {
    return 0;
}

@Override
public HotelDetailData.Policies getParcel() {
    return policies;
    }
    /**
     * A header of -1 restores null without reading any strings. Any other header reads all four.
     */
    public HotelDetailData$Policies$$Parcelable(Parcel parcel) {
this.policies = (parcel.readInt() == -1) ? null : readPolicies(parcel);
}

private HotelDetailData.Policies readPolicies(android.os.Parcel parcel) {
    HotelDetailData.Policies policies = new HotelDetailData.Policies();
    policies.subtext = parcel.readString();
    policies.imgId = parcel.readString();
    policies.description = parcel.readString();
    policies.text = parcel.readString();
    return policies;
    }
}
