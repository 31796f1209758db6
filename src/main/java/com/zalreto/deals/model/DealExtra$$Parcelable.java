/*
 * Carries a single DealExtra across an Android Parcel for Parceler's ParcelWrapper contract.
 * writeToParcel emits a presence int and then the fields through writeDealExtra. CREATOR calls the
 * Parcel constructor, which reads the same sequence back through readDealExtra, and getParcel
 * hands out the result.
 */
package com.zalreto.deals.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class DealExtra$$Parcelable implements Parcelable, ParcelWrapper<DealExtra> {
    private DealExtra deal;
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public DealExtra$$Parcelable(Parcel parcel) {
        // A -1 marker means the wrapped deal was null, so no fields follow and none may be read.
        this.deal = parcel.readInt() == -1 ? null : readDealExtra(parcel);
    }

    public DealExtra$$Parcelable(DealExtra dealExtra) {
        this.deal = dealExtra;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // org.parceler.ParcelWrapper
    public DealExtra getParcel() {
        return this.deal;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i2) {
        if (this.deal == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeDealExtra(this.deal, parcel, i2);
    }

    private DealExtra readDealExtra(Parcel parcel) {
        boolean z = true;
        DealExtra dealExtra = new DealExtra();
        // A present id takes two ints (marker 1, then the value) and a null id takes one (-1). For
        // id 7 the stream holds 1, 7.
        dealExtra.id = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        dealExtra.code = parcel.readString();
        if (parcel.readInt() != 1) {
            z = false;
        }
        dealExtra.flag = z;
        dealExtra.count = parcel.readInt();
        return dealExtra;
    }

    /**
     * The order must match readDealExtra exactly, because a Parcel has no field names. flag goes
     * out as 1 or 0, and count has no null marker.
     */
    private void writeDealExtra(DealExtra dealExtra, Parcel parcel, int i2) {
        int i3 = 1;
        if (dealExtra.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(dealExtra.id.intValue());
        }
        parcel.writeString(dealExtra.code);
        if (!dealExtra.flag) {
            i3 = 0;
        }
        parcel.writeInt(i3);
        parcel.writeInt(dealExtra.count);
    }

    public static final class ParcelCreator implements Parcelable.Creator<DealExtra$$Parcelable> {
        @Override // android.os.Parcelable.Creator
        public DealExtra$$Parcelable createFromParcel(Parcel parcel) {
            return new DealExtra$$Parcelable(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public DealExtra$$Parcelable[] newArray(int i2) {
            return new DealExtra$$Parcelable[i2];
        }
    }
}
