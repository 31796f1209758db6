package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcel wrapper for VernacularLanguagePreferences: a -1/1 null marker, then id, name and state
 * in that order on both sides.
 */
public class VernacularLanguagePreferences$$Parcelable
    implements Parcelable, ParcelWrapper<VernacularLanguagePreferences>
{

    private VernacularLanguagePreferences preferences$$0;
    public static final Creator<VernacularLanguagePreferences$$Parcelable> CREATOR = new Creator<VernacularLanguagePreferences$$Parcelable>() {
        @Override
        public VernacularLanguagePreferences$$Parcelable createFromParcel(Parcel parcel) {
            return new VernacularLanguagePreferences$$Parcelable(parcel);
        }

        @Override
        public VernacularLanguagePreferences$$Parcelable[] newArray(int size) {
            return new VernacularLanguagePreferences$$Parcelable[size];
        }
    };

    public VernacularLanguagePreferences$$Parcelable(Parcel parcel) {
        if (parcel.readInt() != -1) {
            preferences$$0 = new VernacularLanguagePreferences();
            preferences$$0.id = parcel.readInt();
            preferences$$0.name = parcel.readString();
            preferences$$0.state = parcel.readInt();
        }
    }

    public VernacularLanguagePreferences$$Parcelable(VernacularLanguagePreferences preferences) {
        preferences$$0 = preferences;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (preferences$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(preferences$$0.id);
            parcel.writeString(preferences$$0.name);
            parcel.writeInt(preferences$$0.state);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public VernacularLanguagePreferences getParcel() {
        return preferences$$0;
    }
}
