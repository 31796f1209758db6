/*
 * Wraps a LuckyCharm in an Android Parcelable. writeToParcel writes -1 for a null value, or 1
 * followed by six fields, five strings with the int number in second place. The Parcel constructor
 * reads the marker and, unless it is -1, rebuilds the charm from those fields in the same order.
 * CREATOR lets the platform rebuild the wrapper, and getParcel returns the wrapped object.
 */
package com.valvaro.horoscope.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LuckyCharm$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.horoscope.data.LuckyCharm> {

    private com.valvaro.horoscope.data.LuckyCharm luckyCharm$$0;

    /**
     * Any marker other than -1 is read as present, so the constructor depends on the writer having
     * emitted the fields right after a 1.
     */
    public LuckyCharm$$Parcelable(Parcel parcel$$0) {
        com.valvaro.horoscope.data.LuckyCharm luckyCharm$$1;
            if (parcel$$0.readInt() == -1) {
                luckyCharm$$1 = null;
            } else {
                luckyCharm$$1 = readcom_valvaro_horoscope_data_LuckyCharm(parcel$$0);
            }
            
        luckyCharm$$0 = luckyCharm$$1;
    }

    public LuckyCharm$$Parcelable(com.valvaro.horoscope.data.LuckyCharm luckyCharm$$1) {
        luckyCharm$$0 = luckyCharm$$1;
            
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
            if (luckyCharm$$0 == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(1);
                writecom_valvaro_horoscope_data_LuckyCharm(luckyCharm$$0, parcel$$0, flags);
            }
    }

    /**
     * The read order colorName, number, numberKey, colorKey, colorCode, textColor must match
     * writecom_valvaro_horoscope_data_LuckyCharm. Moving number would make readInt consume a
     * string slot and misalign every later value.
     */
    private com.valvaro.horoscope.data.LuckyCharm readcom_valvaro_horoscope_data_LuckyCharm(Parcel parcel$$0) {
        com.valvaro.horoscope.data.LuckyCharm luckyCharm$$2 = new com.valvaro.horoscope.data.LuckyCharm();
            luckyCharm$$2.colorName = parcel$$0.readString();
            luckyCharm$$2.number = parcel$$0.readInt();
            luckyCharm$$2.numberKey = parcel$$0.readString();
            luckyCharm$$2.colorKey = parcel$$0.readString();
            luckyCharm$$2.colorCode = parcel$$0.readString();
            luckyCharm$$2.textColor = parcel$$0.readString();
        return luckyCharm$$2;
    }

    /**
     * HoroscopeData$$Parcelable writes a LuckyCharm in this same field order, so both classes must
     * change together.
     */
    private void writecom_valvaro_horoscope_data_LuckyCharm(com.valvaro.horoscope.data.LuckyCharm luckyCharm$$2, Parcel parcel$$0, int flags) {
            parcel$$0.writeString(luckyCharm$$2.colorName);
            parcel$$0.writeInt(luckyCharm$$2.number);
            parcel$$0.writeString(luckyCharm$$2.numberKey);
            parcel$$0.writeString(luckyCharm$$2.colorKey);
            parcel$$0.writeString(luckyCharm$$2.colorCode);
            parcel$$0.writeString(luckyCharm$$2.textColor);
    }

    /**
     * Zero reports that the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.horoscope.data.LuckyCharm getParcel() {
        return luckyCharm$$0;
    }

    /**
     * The Parcelable contract needs this public static CREATOR; the platform uses it to rebuild
     * LuckyCharm$$Parcelable instances and arrays.
     */
    public static final WrapperCreator CREATOR = new WrapperCreator();

    public static final class WrapperCreator implements Parcelable.Creator<LuckyCharm$$Parcelable> {
        @Override
        public LuckyCharm$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new LuckyCharm$$Parcelable(parcel$$2);
        }

        @Override
        public LuckyCharm$$Parcelable[] newArray(int size) {
            return new LuckyCharm$$Parcelable[size];
        }
    }
}
