/*
 * Wraps a BillAddress for passing through an Android Parcel. writeToParcel writes a presence
 * marker and then seven address strings in a fixed order, and the Parcel constructor reads them
 * back in the same order through readItem. Values are matched by position only, so any change to
 * the order in writeItem must be made in readItem as well.
 */
package com.zalreto.billpayment.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CompanyDetail$$Parcelable
        implements Parcelable, ParcelWrapper<BillAddress> {
    private BillAddress item;

    public CompanyDetail$$Parcelable(Parcel parcel) {
        // A -1 restores a null address without reading further; otherwise exactly seven strings
        // follow.
        this.item = parcel.readInt() == -1 ? null : readItem(parcel);
    }

    public CompanyDetail$$Parcelable(BillAddress item) {
        this.item = item;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (this.item == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeItem(this.item, parcel, flags);
        }
    }

    private void writeItem(BillAddress address, Parcel parcel, int flags) {
        // Each string may be null; Parcel.writeString records null, so readString returns null
        // again for that field.
        parcel.writeString(address.line1);
        parcel.writeString(address.line2);
        parcel.writeString(address.city);
        parcel.writeString(address.state);
        parcel.writeString(address.pincode);
        parcel.writeString(address.country);
        parcel.writeString(address.landmark);
    }

    public BillAddress getParcel() {
        return this.item;
    }

    private BillAddress readItem(Parcel parcel) {
        BillAddress address = new BillAddress();
        address.line1 = parcel.readString();
        address.line2 = parcel.readString();
        address.city = parcel.readString();
        address.state = parcel.readString();
        address.pincode = parcel.readString();
        address.country = parcel.readString();
        address.landmark = parcel.readString();
        return address;
    }

    /**
     * Framework entry point that rebuilds the wrapper through the Parcel constructor.
     */
    public static final Parcelable.Creator<CompanyDetail$$Parcelable> CREATOR = new Parcelable.Creator<CompanyDetail$$Parcelable>() {
        public CompanyDetail$$Parcelable createFromParcel(Parcel parcel) {
            return new CompanyDetail$$Parcelable(parcel);
        }
        public CompanyDetail$$Parcelable[] newArray(int size) {
            return new CompanyDetail$$Parcelable[size];
        }
    };
}
