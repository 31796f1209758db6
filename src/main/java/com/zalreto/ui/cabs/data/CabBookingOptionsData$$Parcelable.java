/*
 * Flattens a CabBookingOptionsData, meaning its list of options and its title, into an Android
 * Parcel and rebuilds it from one. writeToParcel writes a presence marker and then calls
 * writeData, which writes the options list before the title. The Parcel constructor, reached
 * through CREATOR, reads the same marker and calls readData, which must take values in exactly
 * that order. A -1 marks a null wrapper, a null list or a null option, so nulls survive the round
 * trip. getParcel returns the wrapped object so Parceler can unwrap it through ParcelWrapper.
 */
package com.zalreto.ui.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;

public class CabBookingOptionsData$$Parcelable implements Parcelable, ParcelWrapper {

    public static final Creator<CabBookingOptionsData$$Parcelable> CREATOR = new Creator<CabBookingOptionsData$$Parcelable>() {
        @Override
        public CabBookingOptionsData$$Parcelable createFromParcel(Parcel parcel) {
            return new CabBookingOptionsData$$Parcelable(parcel);
        }

        @Override
        public CabBookingOptionsData$$Parcelable[] newArray(int size) {
            return new CabBookingOptionsData$$Parcelable[size];
        }
    };

    private CabBookingOptionsData data;

    public CabBookingOptionsData$$Parcelable(CabBookingOptionsData data) {
        this.data = data;
    }

    public CabBookingOptionsData$$Parcelable(Parcel parcel) {
        // The leading int is the marker written by writeToParcel. A -1 means the object was null,
        // and nothing more is read for it.
        data = parcel.readInt() == -1 ? null : readData(parcel);
    }

    @Override
    public Object getParcel() {
        return getData();
    }

    public CabBookingOptionsData getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeData(data, parcel, flags);
        }
    }

    private CabBookingOptionsData readData(Parcel parcel) {
        CabBookingOptionsData data = new CabBookingOptionsData();
        // The size also serves as a null flag. Any negative value gives a null list, while 0 gives
        // an empty list.
        int _size = parcel.readInt();
        data.options = _size < 0
                ? null : new ArrayList<CabBookingOptionsData.CabBookingOption>();
        if (data.options != null) {
            // Each element has its own marker, so nulls inside the list keep their place. A list
            // [option, null] is written as 2, 1, the option's seven fields, -1, and is read back
            // as two entries with null at index 1.
            for (int _i = 0; _i < _size; _i++) {
                CabBookingOptionsData.CabBookingOption elem = parcel.readInt() == -1 ?
                        null : readOption(parcel);
                data.options.add(elem);
            }
        }
        // The title comes after the whole list because writeData writes it last.
        data.title = parcel.readString();
        return data;
    }

    private CabBookingOptionsData.CabBookingOption readOption(Parcel parcel) {
        CabBookingOptionsData.CabBookingOption option = new CabBookingOptionsData.CabBookingOption();
        // Booleans travel as 1 or 0. Any other int reads as false.
        option.enabled = parcel.readInt() == 1;
        option.type = parcel.readString();
        option.label = parcel.readString();
        option.priority = parcel.readInt();
        option.url = parcel.readString();
        option.id = parcel.readString();
        option.description = parcel.readString();
        return option;
    }

    private void writeData(CabBookingOptionsData data, Parcel parcel, int flags) {
        if (data.options == null) {
            parcel.writeInt(-1);
        } else {
            // Writing size() rather than -1 is what lets an empty list come back empty instead of
            // null.
            parcel.writeInt(data.options.size());
            for (CabBookingOptionsData.CabBookingOption option : data.options) {
                if (option == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeOption(option, parcel, flags);
                }
            }
        }
        parcel.writeString(data.title);
    }

    private void writeOption(CabBookingOptionsData.CabBookingOption option, Parcel parcel, int flags) {
        parcel.writeInt(option.enabled ? 1 : 0);
        parcel.writeString(option.type);
        parcel.writeString(option.label);
        parcel.writeInt(option.priority);
        parcel.writeString(option.url);
        parcel.writeString(option.id);
        parcel.writeString(option.description);
    }
}
