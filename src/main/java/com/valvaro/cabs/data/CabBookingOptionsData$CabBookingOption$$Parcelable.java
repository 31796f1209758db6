/*
 * Wraps a single CabBookingOptionsData.CabBookingOption so one payment option can travel through
 * an Android Parcel on its own. Writing puts a 1 marker, or -1 for null, followed by the option's
 * eight fields. The Parcel constructor, used by CREATOR, reads the marker and, if present, the
 * fields back in the same order. Its field layout matches the option encoding inside
 * CabBookingOptionsData$$Parcelable, so a change to CabBookingOption's fields needs the same edit
 * in both places.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CabBookingOptionsData$CabBookingOption$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<CabBookingOptionsData.CabBookingOption> {

    private CabBookingOptionsData.CabBookingOption cabBookingOption;

    public CabBookingOptionsData$CabBookingOption$$Parcelable(Parcel parcel) {
        // Only -1 yields null; any other marker means the eight option fields follow.
        cabBookingOption = parcel.readInt() == -1 ? null : readCabBookingOption(parcel);
    }

    public CabBookingOptionsData$CabBookingOption$$Parcelable(CabBookingOptionsData.CabBookingOption option) {
        cabBookingOption = option;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (cabBookingOption == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCabBookingOption(cabBookingOption, parcel, flags);
        }
    }

    private void writeCabBookingOption(CabBookingOptionsData.CabBookingOption option, Parcel parcel, int flags) {
        parcel.writeString(option.displayType);
        // disableDropdown goes out as 1 or 0, and readCabBookingOption maps only 1 back to true.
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
        return 0;
    }

    @Override
    public CabBookingOptionsData.CabBookingOption getParcel() {
        // Returns the wrapped option, which is null when a -1 marker was read or null was passed
        // in.
        return cabBookingOption;
    }

    public static final Parcelable.Creator<com.valvaro.cabs.data.CabBookingOptionsData$CabBookingOption$$Parcelable> CREATOR = new Parcelable.Creator<com.valvaro.cabs.data.CabBookingOptionsData$CabBookingOption$$Parcelable>() {


        @Override
        public com.valvaro.cabs.data.CabBookingOptionsData$CabBookingOption$$Parcelable createFromParcel(Parcel parcel) {
            return new com.valvaro.cabs.data.CabBookingOptionsData$CabBookingOption$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.cabs.data.CabBookingOptionsData$CabBookingOption$$Parcelable[] newArray(int size) {
            return new com.valvaro.cabs.data.CabBookingOptionsData$CabBookingOption$$Parcelable[size];
        }

    };

    /**
     * Must read in the exact order writeCabBookingOption writes, or strings and ints land in the
     * wrong fields.
     */
    private CabBookingOptionsData.CabBookingOption readCabBookingOption(Parcel parcel) {
        CabBookingOptionsData.CabBookingOption option = new CabBookingOptionsData.CabBookingOption();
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
