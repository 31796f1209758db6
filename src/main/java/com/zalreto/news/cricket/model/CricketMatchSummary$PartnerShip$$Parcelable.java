/*
 * Parcels a CricketMatchSummary.CricketMatchSummaryPartnerShip, made of two batsman names and a
 * run count, preceded by a presence marker. writePartnerShip and readPartnerShip use the same
 * order. The Parcel constructor, called from CREATOR, restores null when the marker is -1.
 */
package com.zalreto.news.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CricketMatchSummary$PartnerShip$$Parcelable implements Parcelable, ParcelWrapper<CricketMatchSummary.CricketMatchSummaryPartnerShip> {
    public static final ParcelCreator CREATOR = new ParcelCreator();
    private CricketMatchSummary.CricketMatchSummaryPartnerShip partnerShip;

    public CricketMatchSummary$PartnerShip$$Parcelable(Parcel parcel) {
        // The marker must be read before the fields, because writeToParcel always writes it first.
        this.partnerShip = parcel.readInt() == -1 ? null : readPartnerShip(parcel);
    }

    public CricketMatchSummary$PartnerShip$$Parcelable(CricketMatchSummary.CricketMatchSummaryPartnerShip partnerShip) {
        this.partnerShip = partnerShip;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // -1 marks a null value, 1 a present one
        if (partnerShip == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writePartnerShip(partnerShip, parcel, flags);
        }
    }

    private CricketMatchSummary.CricketMatchSummaryPartnerShip readPartnerShip(Parcel parcel) {
        CricketMatchSummary.CricketMatchSummaryPartnerShip partnerShip = new CricketMatchSummary.CricketMatchSummaryPartnerShip();
        // batsmanOne is read before batsmanTwo. Both are strings, so swapping the order in only
        // one method would silently swap the names rather than fail.
        partnerShip.batsmanOne = parcel.readString();
        partnerShip.batsmanTwo = parcel.readString();
        partnerShip.runs = parcel.readInt();
        return partnerShip;
    }

    private void writePartnerShip(CricketMatchSummary.CricketMatchSummaryPartnerShip partnerShip, Parcel parcel, int flags) {
        parcel.writeString(partnerShip.batsmanOne);
        parcel.writeString(partnerShip.batsmanTwo);
        // runs goes last, matching readPartnerShip.
        parcel.writeInt(partnerShip.runs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CricketMatchSummary.CricketMatchSummaryPartnerShip getParcel() {
        // Returns the held reference, which is null when null was wrapped or read.
        return partnerShip;
    }

    public static final class ParcelCreator implements Parcelable.Creator<CricketMatchSummary$PartnerShip$$Parcelable> {

        @Override
        public CricketMatchSummary$PartnerShip$$Parcelable createFromParcel(Parcel parcel) {
            return new CricketMatchSummary$PartnerShip$$Parcelable(parcel);
        }

        @Override
        public CricketMatchSummary$PartnerShip$$Parcelable[] newArray(int size) {
            return new CricketMatchSummary$PartnerShip$$Parcelable[size];
        }
    }
}
