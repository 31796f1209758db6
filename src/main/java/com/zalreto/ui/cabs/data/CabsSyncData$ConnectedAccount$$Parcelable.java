/*
 * Carries a single CabsSyncData.ConnectedAccount, which holds three booleans, through a Parcel.
 * After a -1 or 1 presence marker, linked, verified and active are written as ints (1 or 0) in
 * that order. This is the same layout CabsSyncData$$Parcelable uses when it writes an account
 * inline. readConnectedAccount must consume the three ints in the order writeConnectedAccount
 * produced them.
 */
package com.zalreto.ui.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabsSyncData$ConnectedAccount$$Parcelable implements Parcelable,
        ParcelWrapper {

    public static final Creator<CabsSyncData$ConnectedAccount$$Parcelable> CREATOR =
        new Creator<CabsSyncData$ConnectedAccount$$Parcelable>() {
            @Override
            public CabsSyncData$ConnectedAccount$$Parcelable createFromParcel(Parcel parcel) {
                return new CabsSyncData$ConnectedAccount$$Parcelable(parcel);
            }

            @Override
            public CabsSyncData$ConnectedAccount$$Parcelable[] newArray(int size) {
                return new CabsSyncData$ConnectedAccount$$Parcelable[size];
            }
        };

    private CabsSyncData.ConnectedAccount data;

    public CabsSyncData$ConnectedAccount$$Parcelable(
            CabsSyncData.ConnectedAccount data) {
        this.data = data;
    }

    public CabsSyncData$ConnectedAccount$$Parcelable(Parcel parcel) {
        // On -1, no flag ints are read and data stays null.
        data = parcel.readInt() == -1 ? null : readConnectedAccount(parcel);
    }

    @Override
    public Object getParcel() {
        return getData();
    }

    public CabsSyncData.ConnectedAccount getData() {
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
            writeConnectedAccount(data, parcel, flags);
        }
    }

    private CabsSyncData.ConnectedAccount readConnectedAccount(Parcel parcel) {
        CabsSyncData.ConnectedAccount data =
                new CabsSyncData.ConnectedAccount();
        // Only an exact 1 becomes true, so any other stored int reads as false.
        data.linked = parcel.readInt() == 1;
        data.verified = parcel.readInt() == 1;
        data.active = parcel.readInt() == 1;
        return data;
    }

    private void writeConnectedAccount(CabsSyncData.ConnectedAccount data,
     Parcel parcel, int flags) {
        // false is written as 0 rather than -1, so the flag values never look like a null marker
        // to readConnectedAccount.
        parcel.writeInt(data.linked ? 1 : 0);
        parcel.writeInt(data.verified ? 1 : 0);
        parcel.writeInt(data.active ? 1 : 0);
    }
}
