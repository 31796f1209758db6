/*
 * Wraps a RechargeSuggestionData for an Android Parcel: a -1 marker for null, or 1 followed by
 * number, name and operatorValue as strings. The Parcel constructor reads that marker and the
 * three strings back in the same order. getParcel returns the wrapped object, and CREATOR is the
 * static factory Android uses to rebuild the wrapper.
 */
package com.valvaro.recharge.activity.transactions.recharge.Data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class RechargeSuggestionData$$Parcelable
implements Parcelable, ParcelWrapper<RechargeSuggestionData> {
    private RechargeSuggestionData rechargeSuggestionData;
    public static final RechargeSuggestionDataCreator CREATOR = new RechargeSuggestionDataCreator();

    public RechargeSuggestionData$$Parcelable(Parcel parcel) {
        // The marker is read before any field; only -1 means null.
        this.rechargeSuggestionData = parcel.readInt() == -1 ? null : this.readRechargeSuggestionData(parcel);
    }

    public RechargeSuggestionData$$Parcelable(RechargeSuggestionData rechargeSuggestionData) {
        this.rechargeSuggestionData = rechargeSuggestionData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RechargeSuggestionData getParcel() {
        return this.rechargeSuggestionData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        if (this.rechargeSuggestionData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeRechargeSuggestionData(this.rechargeSuggestionData, parcel, n);
        }
    }

    /**
     * All three fields are strings, so reordering one side would not fail but would silently swap
     * values, for example putting name into number.
     */
    private RechargeSuggestionData readRechargeSuggestionData(Parcel parcel) {
        RechargeSuggestionData rechargeSuggestionData = new RechargeSuggestionData();
        rechargeSuggestionData.number = parcel.readString();
        rechargeSuggestionData.name = parcel.readString();
        rechargeSuggestionData.operatorValue = parcel.readString();
        return rechargeSuggestionData;
    }

    /**
     * Must stay in step with readRechargeSuggestionData: number, name, operatorValue.
     */
    private void writeRechargeSuggestionData(RechargeSuggestionData rechargeSuggestionData, Parcel parcel, int n) {
        parcel.writeString(rechargeSuggestionData.number);
        parcel.writeString(rechargeSuggestionData.name);
        parcel.writeString(rechargeSuggestionData.operatorValue);
    }

    /**
     * createFromParcel and newArray return the wrapper type, not RechargeSuggestionData, so
     * callers unwrap it with getParcel.
     */
    public static final class RechargeSuggestionDataCreator
    implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.createParcelable(parcel);
        }

        @Override
        public Object[] newArray(int n) {
            return this.createParcelableArray(n);
        }

        public RechargeSuggestionData$$Parcelable createParcelable(Parcel parcel) {
            return new RechargeSuggestionData$$Parcelable(parcel);
        }

        public RechargeSuggestionData$$Parcelable[] createParcelableArray(int n) {
            return new RechargeSuggestionData$$Parcelable[n];
        }
    }

}
