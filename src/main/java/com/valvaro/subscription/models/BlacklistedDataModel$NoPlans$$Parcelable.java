/*
 * Carries a BlacklistedDataModel.NoPlans on its own across a Parcel: a marker of -1 for null or 1
 * otherwise, then title and info. The constructor taking a Parcel reverses writeToParcel, and
 * CREATOR lets Android reach it.
 */
package com.valvaro.subscription.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BlacklistedDataModel$NoPlans$$Parcelable implements Parcelable, ParcelWrapper<BlacklistedDataModel.NoPlans> {

    private BlacklistedDataModel.NoPlans noPlans;
    /**
     * Static CREATOR that Android looks up by name to rebuild this wrapper; newArray only
     * allocates an empty array.
     */
    public static final NoPlansParcelCreator CREATOR = new NoPlansParcelCreator();

    public BlacklistedDataModel$NoPlans$$Parcelable(Parcel parcel) {
        // Any marker other than -1 counts as present, so exactly two strings, title then info,
        // must follow it.
        noPlans = parcel.readInt() == -1 ? null : readNoPlans(parcel);
    }

    public BlacklistedDataModel$NoPlans$$Parcelable(BlacklistedDataModel.NoPlans noPlans) {
        this.noPlans = noPlans;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (noPlans == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeNoPlans(noPlans, parcel, flags);
        }
    }

    private BlacklistedDataModel.NoPlans readNoPlans(Parcel parcel) {
        BlacklistedDataModel.NoPlans noPlans = new BlacklistedDataModel.NoPlans();
        noPlans.title = parcel.readString();
        noPlans.info = parcel.readString();
        return noPlans;
    }

    /**
     * Must keep the order used by readNoPlans; null strings are recorded by Parcel.writeString and
     * come back as null.
     */
    private void writeNoPlans(BlacklistedDataModel.NoPlans noPlans, Parcel parcel, int flags) {
        parcel.writeString(noPlans.title);
        parcel.writeString(noPlans.info);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped or rebuilt block; null when the marker was -1.
     */
    public BlacklistedDataModel.NoPlans getParcel() {
        return noPlans;
    }

    static public final class NoPlansParcelCreator implements Parcelable.Creator<BlacklistedDataModel$NoPlans$$Parcelable> {


        public BlacklistedDataModel$NoPlans$$Parcelable createFromParcel(Parcel parcel) {
            return new BlacklistedDataModel$NoPlans$$Parcelable(parcel);
        }

        public BlacklistedDataModel$NoPlans$$Parcelable[] newArray(int size) {
            return new BlacklistedDataModel$NoPlans$$Parcelable[size];
        }
    }
}
