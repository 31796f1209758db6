/*
 * Writes a BullionPartnershipInfo's iconUrl, label and desc to an Android Parcel and reads them
 * back in the same order. A flag comes first: -1 for null or 1 for present.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionPartnershipInfo$$Parcelable
    implements Parcelable, ParcelWrapper<BullionPartnershipInfo>
{

    /**
     * The wrapped info, which may be null.
     */
    private BullionPartnershipInfo bullionPartnershipInfo;
    public static final BullionPartnershipInfo$$Parcelable.BullionPartnershipInfoParcelCreator CREATOR = new BullionPartnershipInfo$$Parcelable.BullionPartnershipInfoParcelCreator();

    public BullionPartnershipInfo$$Parcelable(Parcel parcel) {
        // -1 means null was written; otherwise the three strings follow.
        bullionPartnershipInfo = ((parcel.readInt() == -1)?null:readBullionPartnershipInfo(parcel));
    }

    public BullionPartnershipInfo$$Parcelable(BullionPartnershipInfo info) {
        bullionPartnershipInfo = info;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (bullionPartnershipInfo == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeBullionPartnershipInfo(bullionPartnershipInfo, parcel, flags);
        }
    }

    /**
     * Reads the strings in the order writeBullionPartnershipInfo writes them. Changing one side
     * alone mixes up the fields.
     */
    private BullionPartnershipInfo readBullionPartnershipInfo(Parcel parcel) {
        BullionPartnershipInfo info = new BullionPartnershipInfo();
        info .iconUrl = parcel.readString();
        info .label = parcel.readString();
        info .desc = parcel.readString();
        return info;
    }

    /**
     * The strings may be null: Parcel.writeString encodes null, and readString returns it.
     */
    private void writeBullionPartnershipInfo(BullionPartnershipInfo info, Parcel parcel, int flags) {
        parcel .writeString(info .iconUrl);
        parcel .writeString(info .label);
        parcel .writeString(info .desc);
    }

    public int describeContents() {
        return  0;
    }

    public BullionPartnershipInfo getParcel() {
        return bullionPartnershipInfo;
    }

    /**
     * Serves CREATOR. newArray returns an array of null slots.
     */
    public static class BullionPartnershipInfoParcelCreator implements Parcelable.Creator<BullionPartnershipInfo$$Parcelable>
    {


        public BullionPartnershipInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new BullionPartnershipInfo$$Parcelable(parcel);
        }

        public BullionPartnershipInfo$$Parcelable[] newArray(int size) {
            return new BullionPartnershipInfo$$Parcelable[size] ;
        }

    }

}
