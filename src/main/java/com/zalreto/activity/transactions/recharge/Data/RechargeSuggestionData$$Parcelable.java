/*
 * Wraps a PhoneSuggestion so it can travel in an Android Parcel. writeToParcel writes a presence
 * marker and then the fields, and the Parcel constructor reads them back in the same order.
 * CREATOR lets the framework call that constructor, and getParcel hands the wrapped object back to
 * Parceler callers.
 */
package com.zalreto.activity.transactions.recharge.Data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class RechargeSuggestionData$$Parcelable implements Parcelable, ParcelWrapper<PhoneSuggestion> {
    private PhoneSuggestion suggestion;
    public static final SuggestionCreator CREATOR = new SuggestionCreator();

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A -1 marker stands for a null suggestion and 1 for a present one; the Parcel constructor
        // checks only for -1, so the marker has to precede every field.
        if (suggestion == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeSuggestion(suggestion, parcel, flags);
        }
    }

    /**
     * Parcel strings are read by position, so this order (phoneNumber, name, operatorName) must
     * match readSuggestion exactly.
     */
    private void writeSuggestion(PhoneSuggestion phoneSuggestion, Parcel parcel, int flags) {
        parcel.writeString(phoneSuggestion.phoneNumber);
        parcel.writeString(phoneSuggestion.name);
        parcel.writeString(phoneSuggestion.operatorName);
    }

    @Override
    public PhoneSuggestion getParcel() {
        return suggestion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public RechargeSuggestionData$$Parcelable(Parcel parcel) {
        if (parcel.readInt() == -1) {
            suggestion = null;
        } else {
            suggestion = readSuggestion(parcel);
        }
    }

    /**
     * Builds a fresh PhoneSuggestion and fills the three strings in the order writeSuggestion
     * wrote them.
     */
    private PhoneSuggestion readSuggestion(Parcel parcel) {
        PhoneSuggestion phoneSuggestion = new PhoneSuggestion();
        phoneSuggestion.phoneNumber = parcel.readString();
        phoneSuggestion.name = parcel.readString();
        phoneSuggestion.operatorName = parcel.readString();
        return phoneSuggestion;
    }

    public RechargeSuggestionData$$Parcelable(PhoneSuggestion suggestion) {
        this.suggestion = suggestion;
    }

    /**
     * Static creator that lets the framework rebuild the wrapper from a Parcel and allocate typed
     * arrays of it.
     */
    public static final class SuggestionCreator implements Parcelable.Creator<RechargeSuggestionData$$Parcelable> {
        @Override
        public RechargeSuggestionData$$Parcelable createFromParcel(Parcel parcel) {
            return new RechargeSuggestionData$$Parcelable(parcel);
        }

        @Override
        public RechargeSuggestionData$$Parcelable[] newArray(int size) {
            return new RechargeSuggestionData$$Parcelable[size];
        }
    }

}
