/*
 * Carries a single CabBookingOption through a Parcel. It uses the same field layout as the options
 * written inside CabBookingOptionsData$$Parcelable. A 1 or -1 marker says whether an option
 * follows, and then seven fields come in a fixed order. readOption and writeOption must keep that
 * order in step.
 */
package com.zalreto.ui.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabBookingOptionsData$CabBookingOption$$Parcelable implements Parcelable, ParcelWrapper {

    public static final Creator<CabBookingOptionsData$CabBookingOption$$Parcelable> CREATOR =
        new Creator<CabBookingOptionsData$CabBookingOption$$Parcelable>() {
            @Override
            public CabBookingOptionsData$CabBookingOption$$Parcelable createFromParcel(
                    Parcel parcel) {
                return new CabBookingOptionsData$CabBookingOption$$Parcelable(parcel);
            }

            @Override
            public CabBookingOptionsData$CabBookingOption$$Parcelable[] newArray(int size) {
                return new CabBookingOptionsData$CabBookingOption$$Parcelable[size];
            }
        };

    private CabBookingOptionsData.CabBookingOption data;

    public CabBookingOptionsData$CabBookingOption$$Parcelable(
            CabBookingOptionsData.CabBookingOption data) {
        this.data = data;
    }

    public CabBookingOptionsData$CabBookingOption$$Parcelable(Parcel parcel) {
        // A -1 marker leaves data null without reading any fields.
        data = parcel.readInt() == -1 ? null : readOption(parcel);
    }

    @Override
    public Object getParcel() {
        return getData();
    }

    public CabBookingOptionsData.CabBookingOption getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeOption(data, parcel, flags);
        }
    }

    private CabBookingOptionsData.CabBookingOption readOption(Parcel parcel) {
        CabBookingOptionsData.CabBookingOption data = new CabBookingOptionsData.CabBookingOption();
        // The read order mirrors writeOption field for field. Swapping two strings in only one
        // method would put values in the wrong fields. Moving priority among the strings would
        // misread every value after it.
        data.enabled = parcel.readInt() == 1;
        data.type = parcel.readString();
        data.label = parcel.readString();
        data.priority = parcel.readInt();
        data.url = parcel.readString();
        data.id = parcel.readString();
        data.description = parcel.readString();
        return data;
    }

    private void writeOption(CabBookingOptionsData.CabBookingOption data, Parcel parcel, int flags) {
        // enabled is stored as 1 or 0, and readOption treats only 1 as true.
        parcel.writeInt(data.enabled ? 1 : 0);
        parcel.writeString(data.type);
        parcel.writeString(data.label);
        parcel.writeInt(data.priority);
        parcel.writeString(data.url);
        parcel.writeString(data.id);
        parcel.writeString(data.description);
    }
}
