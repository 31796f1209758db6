/*
 * Carries a LandingHeaderData through an Android Parcel as a presence marker followed by its
 * single title string. The Parcel constructor reverses this through readItem, and getParcel hands
 * the restored object back.
 */
package com.zalreto.billpayment.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LandingHeaderItem$$Parcelable
        implements Parcelable, ParcelWrapper<LandingHeaderData> {
    private LandingHeaderData item;

    public LandingHeaderItem$$Parcelable(Parcel parcel) {
        // -1 means the header itself was null; otherwise exactly one string is read, matching
        // writeItem.
        this.item = parcel.readInt() == -1 ? null : readItem(parcel);
    }

    public LandingHeaderItem$$Parcelable(LandingHeaderData item) {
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

    private void writeItem(LandingHeaderData header, Parcel parcel, int flags) {
        parcel.writeString(header.title);
    }

    public LandingHeaderData getParcel() {
        return this.item;
    }

    private LandingHeaderData readItem(Parcel parcel) {
        LandingHeaderData header = new LandingHeaderData();
        header.title = parcel.readString();
        return header;
    }

    /**
     * CREATOR lets the framework recreate the wrapper from a Parcel.
     */
    public static final Parcelable.Creator<LandingHeaderItem$$Parcelable> CREATOR = new Parcelable.Creator<LandingHeaderItem$$Parcelable>() {
        public LandingHeaderItem$$Parcelable createFromParcel(Parcel parcel) {
            return new LandingHeaderItem$$Parcelable(parcel);
        }
        public LandingHeaderItem$$Parcelable[] newArray(int size) {
            return new LandingHeaderItem$$Parcelable[size];
        }
    };
}
