/*
 * Carries a BlacklistedDataModel across a Parcel as two nested optional levels: an outer marker
 * for the model itself, then an inner marker for its noPlans, then the title and info strings of
 * noPlans. Reading walks the same layout through readBlacklistedDataModel and readNoPlans, so both
 * sides must keep their order in step.
 */
package com.valvaro.subscription.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BlacklistedDataModel$$Parcelable implements Parcelable, ParcelWrapper<BlacklistedDataModel> {

    private BlacklistedDataModel blacklistedDataModel;
    /**
     * Android looks up this static field by name to turn Parcel data back into the wrapper;
     * newArray only allocates.
     */
    public static final BlacklistedDataModelParcelCreator CREATOR = new BlacklistedDataModelParcelCreator();

    public BlacklistedDataModel$$Parcelable(Parcel parcel) {
        // Worked layouts: a null model is just -1; a model with a null noPlans is 1 then -1;
        // otherwise the stream holds 1, 1, title, info.
        blacklistedDataModel = parcel.readInt() == -1 ? null : readBlacklistedDataModel(parcel);
    }

    public BlacklistedDataModel$$Parcelable(BlacklistedDataModel blacklistedDataModel) {
        this.blacklistedDataModel = blacklistedDataModel;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (blacklistedDataModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBlacklistedDataModel(blacklistedDataModel, parcel, flags);
        }
    }

    private BlacklistedDataModel readBlacklistedDataModel(Parcel parcel) {
        BlacklistedDataModel blacklistedDataModel = new BlacklistedDataModel();
        // Reads the inner marker that writeBlacklistedDataModel put down, so the decision about
        // noPlans is made before any string is consumed.
        blacklistedDataModel.noPlans = parcel.readInt() == -1 ? null : readNoPlans(parcel);
        return blacklistedDataModel;
    }

    private BlacklistedDataModel.NoPlans readNoPlans(Parcel parcel) {
        // title is read before info to match writeNoPlans; a null string written there comes back
        // as null from readString.
        BlacklistedDataModel.NoPlans noPlans = new BlacklistedDataModel.NoPlans();
        noPlans.title = parcel.readString();
        noPlans.info = parcel.readString();
        return noPlans;
    }

    private void writeBlacklistedDataModel(BlacklistedDataModel blacklistedDataModel, Parcel parcel, int flags) {
        // A missing noPlans block is written as -1 alone, leaving no strings behind for the reader
        // to skip.
        if (blacklistedDataModel.noPlans == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeNoPlans(blacklistedDataModel.noPlans, parcel, flags);
        }
    }

    private void writeNoPlans(BlacklistedDataModel.NoPlans noPlans, Parcel parcel, int flags) {
        parcel.writeString(noPlans.title);
        parcel.writeString(noPlans.info);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped or rebuilt model; null when the outer marker was -1.
     */
    public BlacklistedDataModel getParcel() {
        return blacklistedDataModel;
    }

    static public final class BlacklistedDataModelParcelCreator implements Parcelable.Creator<BlacklistedDataModel$$Parcelable> {


        public BlacklistedDataModel$$Parcelable createFromParcel(Parcel parcel) {
            return new BlacklistedDataModel$$Parcelable(parcel);
        }

        public BlacklistedDataModel$$Parcelable[] newArray(int size) {
            return new BlacklistedDataModel$$Parcelable[size];
        }
    }
}
