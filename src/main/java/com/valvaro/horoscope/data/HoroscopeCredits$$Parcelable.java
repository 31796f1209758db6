/*
 * Wraps a HoroscopeCredits in an Android Parcelable so it can travel through a Parcel and be
 * rebuilt on the other side. writeToParcel writes a presence marker (-1 for null, 1 otherwise) and
 * then the three string fields. The Parcel constructor reads the marker and, unless it is -1,
 * rebuilds the object by reading the same fields in the same order. CREATOR is what the platform
 * calls to rebuild the wrapper, and getParcel hands back the wrapped object.
 */
package com.valvaro.horoscope.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HoroscopeCredits$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.horoscope.data.HoroscopeCredits> {

    private com.valvaro.horoscope.data.HoroscopeCredits horoscopeCredits$$0;

    /**
     * Reads exactly what writeToParcel writes. Only -1 means null; any other marker means the
     * fields follow, so the read and write sequences must stay in step or every later value in the
     * parcel shifts.
     */
    public HoroscopeCredits$$Parcelable(Parcel parcel$$0) {
        com.valvaro.horoscope.data.HoroscopeCredits horoscopeCredits$$1;
            if (parcel$$0.readInt() == -1) {
                horoscopeCredits$$1 = null;
            } else {
                horoscopeCredits$$1 = readcom_valvaro_horoscope_data_HoroscopeCredits(parcel$$0);
            }
            
        horoscopeCredits$$0 = horoscopeCredits$$1;
    }

    public HoroscopeCredits$$Parcelable(com.valvaro.horoscope.data.HoroscopeCredits horoscopeCredits$$1) {
        horoscopeCredits$$0 = horoscopeCredits$$1;
            
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
            if (horoscopeCredits$$0 == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(1);
                writecom_valvaro_horoscope_data_HoroscopeCredits(horoscopeCredits$$0, parcel$$0, flags);
            }
    }

    /**
     * The field order imageUrl, deeplink, text must match
     * writecom_valvaro_horoscope_data_HoroscopeCredits. Swapping two lines on one side only would
     * silently put one string into the other field.
     */
    private com.valvaro.horoscope.data.HoroscopeCredits readcom_valvaro_horoscope_data_HoroscopeCredits(Parcel parcel$$0) {
        com.valvaro.horoscope.data.HoroscopeCredits horoscopeCredits$$2 = new com.valvaro.horoscope.data.HoroscopeCredits();
            horoscopeCredits$$2.imageUrl = parcel$$0.readString();
            horoscopeCredits$$2.deeplink = parcel$$0.readString();
            horoscopeCredits$$2.text = parcel$$0.readString();
        return horoscopeCredits$$2;
    }

    private void writecom_valvaro_horoscope_data_HoroscopeCredits(com.valvaro.horoscope.data.HoroscopeCredits horoscopeCredits$$2, Parcel parcel$$0, int flags) {
            parcel$$0.writeString(horoscopeCredits$$2.imageUrl);
            parcel$$0.writeString(horoscopeCredits$$2.deeplink);
            parcel$$0.writeString(horoscopeCredits$$2.text);
    }

    /**
     * Zero reports that the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.horoscope.data.HoroscopeCredits getParcel() {
        return horoscopeCredits$$0;
    }

    /**
     * The Parcelable contract needs a public static CREATOR field; the platform looks it up by
     * reflection to rebuild the wrapper.
     */
    public static final WrapperCreator CREATOR = new WrapperCreator();

    public static final class WrapperCreator implements Parcelable.Creator<HoroscopeCredits$$Parcelable> {
        @Override
        public HoroscopeCredits$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new HoroscopeCredits$$Parcelable(parcel$$2);
        }

        @Override
        public HoroscopeCredits$$Parcelable[] newArray(int size) {
            return new HoroscopeCredits$$Parcelable[size];
        }
    }
}
