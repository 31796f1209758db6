/*
 * Carries one ValidateApiResponse.Horoscope through an Android Parcel for Parceler's ParcelWrapper
 * interface. writeToParcel writes a -1 or 1 presence marker and then, for a present object,
 * isSubscribed and langPref as two raw ints. The Parcel constructor, reached through CREATOR,
 * reads them back in that order. The layout matches the nested Horoscope block in
 * ValidateApiResponse$$Parcelable.
 */
package com.zalreto.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ValidateApiResponse$Horoscope$$Parcelable implements Parcelable, ParcelWrapper<com.zalreto.data.ValidateApiResponse.Horoscope> {

    public static final ValidateApiResponse$Horoscope$$Parcelable.HoroscopeParcelCreator CREATOR = new ValidateApiResponse$Horoscope$$Parcelable.HoroscopeParcelCreator();
    private ValidateApiResponse.Horoscope horoscope$$0;

    public ValidateApiResponse$Horoscope$$Parcelable(Parcel parcel) {
        // A -1 marker yields null without reading further; otherwise two ints follow.
        this.horoscope$$0 = parcel.readInt() == -1 ? null : this.readHoroscope(parcel);
    }

    public ValidateApiResponse$Horoscope$$Parcelable(ValidateApiResponse.Horoscope horoscope) {
        this.horoscope$$0 = horoscope;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (this.horoscope$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeHoroscope(this.horoscope$$0, parcel, flags);
        }
    }

    private ValidateApiResponse.Horoscope readHoroscope(Parcel parcel) {
        ValidateApiResponse.Horoscope horoscope = new ValidateApiResponse.Horoscope();
        // Both fields are plain ints, so no 0 or 1 conversion happens in either direction;
        // whatever int was written comes back.
        horoscope.isSubscribed = parcel.readInt();
        horoscope.langPref = parcel.readInt();
        return horoscope;
    }

    private void writeHoroscope(ValidateApiResponse.Horoscope horoscope, Parcel parcel, int flags) {
        parcel.writeInt(horoscope.isSubscribed);
        parcel.writeInt(horoscope.langPref);
    }

    public int describeContents() {
        return 0;
    }

    public com.zalreto.data.ValidateApiResponse.Horoscope getParcel() {
        return this.horoscope$$0;
    }

    /**
     * Android calls the untyped createFromParcel and newArray, which forward to the typed create
     * and createArray.
     */
    public static final class HoroscopeParcelCreator implements Creator {
        public HoroscopeParcelCreator() {
        }

        public Object createFromParcel(Parcel parcel) {
            return create(parcel);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        public ValidateApiResponse$Horoscope$$Parcelable create(Parcel parcel) {
            return new ValidateApiResponse$Horoscope$$Parcelable(parcel);
        }

        public ValidateApiResponse$Horoscope$$Parcelable[] createArray(int size) {
            return new ValidateApiResponse$Horoscope$$Parcelable[size];
        }
    }
}
