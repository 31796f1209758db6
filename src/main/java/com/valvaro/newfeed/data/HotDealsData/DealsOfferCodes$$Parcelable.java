/*
 * Wraps a DealsOfferCodes so it can be written to and rebuilt from an Android Parcel. A leading
 * int of -1 stands for a null object and 1 means the fields follow. writeToParcel and the Parcel
 * constructor, which CREATOR calls, mirror each other. Nothing in the parcel names the fields, so
 * writeDealsOfferCodes and readDealsOfferCodes must keep the same field order.
 */
package com.valvaro.newfeed.data.HotDealsData;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class DealsOfferCodes$$Parcelable
        implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.HotDealsData.DealsOfferCodes> {

    private com.valvaro.newfeed.data.HotDealsData.DealsOfferCodes dealsOfferCodes;

    public DealsOfferCodes$$Parcelable(com.valvaro.newfeed.data.HotDealsData.DealsOfferCodes codes) {
        dealsOfferCodes = codes;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A null wrapped object is written as the single int -1 with no fields, and the Parcel
        // constructor turns that back into null.
        if (dealsOfferCodes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDealsOfferCodes(dealsOfferCodes, parcel, flags);
        }
    }

    private void writeDealsOfferCodes(com.valvaro.newfeed.data.HotDealsData.DealsOfferCodes codes,
                                      android.os.Parcel parcel, int flags) {
        parcel.writeString(codes.code);
        // A Boolean takes two ints when set and one int when null. For example, true writes 1, 1,
        // false writes 1, 0, and null writes only -1.
        if (codes.isRedeemed == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(codes.isRedeemed ? 1 : 0);
        }
        if (codes.expired == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(codes.expired ? 1 : 0);
        }
        // String fields go through writeString, which keeps null apart from an empty string when
        // read back.
        parcel.writeString(codes.offerExpiry);
        parcel.writeString(codes.codeLink);
        parcel.writeString(codes.pinCode);
        parcel.writeString(codes.resourceUri);
        parcel.writeString(codes.redeemedOn);
        parcel.writeString(codes.transactionId);
        parcel.writeString(codes.codePic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.newfeed.data.HotDealsData.DealsOfferCodes getParcel() {
        return dealsOfferCodes;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild the wrapper, and createFromParcel
     * hands the work to the Parcel constructor.
     */
    public static final android.os.Parcelable.Creator<com.valvaro.newfeed.data.HotDealsData.DealsOfferCodes$$Parcelable> CREATOR
            = new android.os.Parcelable.Creator<com.valvaro.newfeed.data.HotDealsData.DealsOfferCodes$$Parcelable>() {
        @Override
        public com.valvaro.newfeed.data.HotDealsData.DealsOfferCodes$$Parcelable createFromParcel(
                android.os.Parcel parcel) {
            return new com.valvaro.newfeed.data.HotDealsData.DealsOfferCodes$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.newfeed.data.HotDealsData.DealsOfferCodes$$Parcelable[] newArray(int size) {
            return new com.valvaro.newfeed.data.HotDealsData.DealsOfferCodes$$Parcelable[size];
        }
    };

    public DealsOfferCodes$$Parcelable(android.os.Parcel parcel) {
        // This reads the marker written by writeToParcel. Only -1 gives null, and any other value
        // means the fields follow.
        dealsOfferCodes = parcel.readInt() == -1 ? null : readDealsOfferCodes(parcel);
    }

    private com.valvaro.newfeed.data.HotDealsData.DealsOfferCodes readDealsOfferCodes(android.os.Parcel parcel) {
        com.valvaro.newfeed.data.HotDealsData.DealsOfferCodes codes;
        codes = new com.valvaro.newfeed.data.HotDealsData.DealsOfferCodes();
        codes.code = parcel.readString();
        // The first readInt uses up the presence marker, and a second int is read only when that
        // marker is not negative. Only a stored 1 becomes true. The left-to-right evaluation keeps
        // the marker read ahead of the value read.
        codes.isRedeemed = parcel.readInt() < 0 ? null : parcel.readInt() == 1;
        codes.expired = parcel.readInt() < 0 ? null : parcel.readInt() == 1;
        codes.offerExpiry = parcel.readString();
        codes.codeLink = parcel.readString();
        codes.pinCode = parcel.readString();
        codes.resourceUri = parcel.readString();
        codes.redeemedOn = parcel.readString();
        codes.transactionId = parcel.readString();
        codes.codePic = parcel.readString();
        return codes;
    }
}
