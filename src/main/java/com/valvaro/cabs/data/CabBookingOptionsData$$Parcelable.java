/*
 * Converts a CabBookingOptionsData, including its list of payment options, to and from an Android
 * Parcel so it can be passed between components. writeToParcel writes a presence marker and then
 * the fields. The Parcel constructor, reached through CREATOR, reads them back in the same order,
 * and getParcel hands the rebuilt object to callers. The write and read helpers must stay in
 * lockstep, because adding, removing or reordering a field on one side only shifts every later
 * read.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CabBookingOptionsData$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<com.valvaro.cabs.data.CabBookingOptionsData> {

    private com.valvaro.cabs.data.CabBookingOptionsData cabBookingOptionsData;

    public CabBookingOptionsData$$Parcelable(Parcel parcel) {
        // A leading -1 means a null object was written; any other marker means the fields follow.
        cabBookingOptionsData = parcel.readInt() == -1 ? null : readCabBookingOptionsData(parcel);
    }

    public CabBookingOptionsData$$Parcelable(com.valvaro.cabs.data.CabBookingOptionsData data) {
        cabBookingOptionsData = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (cabBookingOptionsData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCabBookingOptionsData(cabBookingOptionsData, parcel, flags);
        }
    }

    private void writeCabBookingOptionsData(com.valvaro.cabs.data.CabBookingOptionsData data, Parcel parcel, int flags) {
        // The list is written as its size, or -1 for a null list, so the reader can tell null from
        // empty. A two-option list writes 2, then for each element either a 1 marker plus eight
        // fields or just -1 for a null element.
        if (data.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.data.size());
            for (com.valvaro.cabs.data.CabBookingOptionsData.CabBookingOption option : data.data) {
                if (option == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeCabBookingOption(option, parcel, flags);
                }
            }
        }
        // Title and message come after the whole list, so the reader has to consume every list
        // element before reading them.
        parcel.writeString(data.title);
        parcel.writeString(data.message);
    }

    private void writeCabBookingOption(com.valvaro.cabs.data.CabBookingOptionsData.CabBookingOption option, Parcel parcel, int flags) {
        parcel.writeString(option.displayType);
        // The flag is stored as 1 or 0; the reader treats only 1 as true.
        parcel.writeInt(option.disableDropdown ? 1 : 0);
        parcel.writeString(option.paymentMethodId);
        parcel.writeString(option.description);
        parcel.writeInt(option.defaultOption);
        parcel.writeString(option.paymentLogo);
        parcel.writeString(option.type);
        parcel.writeString(option.paymentName);
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the flattened form holds no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public com.valvaro.cabs.data.CabBookingOptionsData getParcel() {
        return cabBookingOptionsData;
    }

    /**
     * Android looks up this static field to rebuild the wrapper from a Parcel; newArray supplies
     * typed arrays when wrappers are parcelled as an array.
     */
    public static final Parcelable.Creator<com.valvaro.cabs.data.CabBookingOptionsData$$Parcelable> CREATOR = new Parcelable.Creator<com.valvaro.cabs.data.CabBookingOptionsData$$Parcelable>() {


        @Override
        public com.valvaro.cabs.data.CabBookingOptionsData$$Parcelable createFromParcel(Parcel parcel) {
            return new com.valvaro.cabs.data.CabBookingOptionsData$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.cabs.data.CabBookingOptionsData$$Parcelable[] newArray(int size) {
            return new com.valvaro.cabs.data.CabBookingOptionsData$$Parcelable[size];
        }

    };

    private com.valvaro.cabs.data.CabBookingOptionsData readCabBookingOptionsData(Parcel parcel) {
        com.valvaro.cabs.data.CabBookingOptionsData data = new com.valvaro.cabs.data.CabBookingOptionsData();
        int size = parcel.readInt();
        // Any negative size, not just -1, gives a null list, while zero gives an empty list.
        if (size < 0) {
            data.data = null;
        } else {
            java.util.ArrayList<com.valvaro.cabs.data.CabBookingOptionsData.CabBookingOption> list = new java.util.ArrayList<com.valvaro.cabs.data.CabBookingOptionsData.CabBookingOption>();
            for (int i = 0; i < size; i++) {
                com.valvaro.cabs.data.CabBookingOptionsData.CabBookingOption option = null;
                // Only -1 marks a null element; any other value means an option's fields follow.
                int flag = parcel.readInt();
                if (flag == -1) {
                    option = null;
                } else {
                    option = readCabBookingOption(parcel);
                }
                list.add(option);
            }
            data.data = list;
        }
        data.title = parcel.readString();
        data.message = parcel.readString();
        return data;
    }

    /**
     * Reads the six strings and two ints in exactly the order writeCabBookingOption writes them,
     * or values land in the wrong fields.
     */
    private com.valvaro.cabs.data.CabBookingOptionsData.CabBookingOption readCabBookingOption(Parcel parcel) {
        com.valvaro.cabs.data.CabBookingOptionsData.CabBookingOption option = new com.valvaro.cabs.data.CabBookingOptionsData.CabBookingOption();
        option.displayType = parcel.readString();
        option.disableDropdown = parcel.readInt() == 1;
        option.paymentMethodId = parcel.readString();
        option.description = parcel.readString();
        option.defaultOption = parcel.readInt();
        option.paymentLogo = parcel.readString();
        option.type = parcel.readString();
        option.paymentName = parcel.readString();
        return option;
    }
}
