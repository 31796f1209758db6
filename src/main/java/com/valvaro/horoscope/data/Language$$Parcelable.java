/*
 * Moves a Language through an Android Parcel. writeToParcel writes -1 for a null value, or 1
 * followed by the selected flag, the display name and the id, and the Parcel constructor reverses
 * that. CREATOR lets the platform rebuild the wrapper, and getParcel returns the wrapped Language,
 * which is null when the marker read was -1.
 */
package com.valvaro.horoscope.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Language$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.horoscope.data.Language> {

    private com.valvaro.horoscope.data.Language language$$0;

    /**
     * Only -1 is treated as null; any other marker value makes the constructor read the three
     * fields.
     */
    public Language$$Parcelable(Parcel parcel$$0) {
        com.valvaro.horoscope.data.Language language$$1;
            if (parcel$$0.readInt() == -1) {
                language$$1 = null;
            } else {
                language$$1 = readcom_valvaro_horoscope_data_Language(parcel$$0);
            }
            
        language$$0 = language$$1;
    }

    public Language$$Parcelable(com.valvaro.horoscope.data.Language language$$1) {
        language$$0 = language$$1;
            
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
            if (language$$0 == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(1);
                writecom_valvaro_horoscope_data_Language(language$$0, parcel$$0, flags);
            }
    }

    private com.valvaro.horoscope.data.Language readcom_valvaro_horoscope_data_Language(Parcel parcel$$0) {
        com.valvaro.horoscope.data.Language language$$2 = new com.valvaro.horoscope.data.Language();
            // Reads defaultValue, name, id in the same order
            // writecom_valvaro_horoscope_data_Language writes them.
            language$$2.defaultValue = parcel$$0.readInt();
            language$$2.name = parcel$$0.readString();
            language$$2.id = parcel$$0.readInt();
        return language$$2;
    }

    /**
     * Two ints surround one string. Reordering here without changing the read side changes which
     * int lands in defaultValue and which lands in id, and no error would show it.
     */
    private void writecom_valvaro_horoscope_data_Language(com.valvaro.horoscope.data.Language language$$2, Parcel parcel$$0, int flags) {
            parcel$$0.writeInt(language$$2.defaultValue);
            parcel$$0.writeString(language$$2.name);
            parcel$$0.writeInt(language$$2.id);
    }

    /**
     * Zero reports that the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.horoscope.data.Language getParcel() {
        return language$$0;
    }

    /**
     * The Parcelable contract needs this public static CREATOR; the platform uses it to rebuild
     * Language$$Parcelable instances and arrays.
     */
    public static final WrapperCreator CREATOR = new WrapperCreator();

    public static final class WrapperCreator implements Parcelable.Creator<Language$$Parcelable> {
        @Override
        public Language$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Language$$Parcelable(parcel$$2);
        }

        @Override
        public Language$$Parcelable[] newArray(int size) {
            return new Language$$Parcelable[size];
        }
    }
}
