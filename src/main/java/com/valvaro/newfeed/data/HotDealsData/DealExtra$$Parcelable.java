/*
 * Wraps a DealExtra so it can travel through an Android Parcel. The writing side puts a presence
 * flag first and then the fields in a fixed order, and the Parcel constructor reads them back in
 * that same order. CREATOR rebuilds the wrapper from a Parcel, and getParcel returns the wrapped
 * object.
 */
package com.valvaro.newfeed.data.HotDealsData;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class DealExtra$$Parcelable
        implements Parcelable, ParcelWrapper<DealExtra> {

    private DealExtra dealExtra;
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    public DealExtra$$Parcelable(Parcel parcel) {
        // -1 marks a null wrapped object
        dealExtra = parcel.readInt() == -1 ? null : readDealExtra(parcel);
    }

    public DealExtra$$Parcelable(DealExtra dealExtra) {
        this.dealExtra = dealExtra;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (dealExtra == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDealExtra(dealExtra, parcel, flags);
        }
    }

    private DealExtra readDealExtra(Parcel parcel) {
        DealExtra dealExtra = new DealExtra();
        // The first int is a null flag: a negative value (-1) means noFollowers was null and no
        // value follows, otherwise the next int is the count.
        dealExtra.noFollowers = parcel.readInt()<0?null:parcel.readInt();
        dealExtra.text = parcel.readString();
        dealExtra.follow = parcel.readInt()==1;
        dealExtra.categoryId = parcel.readInt();
        return dealExtra;
    }

    /**
     * Parcel reads are positional, so the field order here must match readDealExtra exactly, or
     * every later field is read from the wrong slot.
     */
    private void writeDealExtra(DealExtra dealExtra, Parcel parcel, int i) {
        if (dealExtra.noFollowers == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(dealExtra.noFollowers);
        }
        parcel.writeString(dealExtra.text);
        // The boolean is stored as 1 or 0, and the reader treats only 1 as true.
        parcel.writeInt(dealExtra.follow?1:0);
        parcel.writeInt(dealExtra.categoryId);
    }

    public int describeContents() {
        return 0;
    }

    public DealExtra getParcel() {
        return dealExtra;
    }

    /**
     * Android calls this to rebuild wrappers; newArray returns an array of the given size whose
     * slots are all null.
     */
    public static final class ParcelableCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public DealExtra$$Parcelable fromParcel(Parcel parcel) {
            return new DealExtra$$Parcelable(parcel);
        }

        public DealExtra$$Parcelable[] createArray(int size) {
            return new DealExtra$$Parcelable[size];
        }
    }
}
