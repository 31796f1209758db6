/*
 * Copies a CricketMatchSummary.PartnerShip into a Parcel and back. After a -1/1 presence marker it
 * writes runRate, partnerShip and teamViewType, and the read helper takes them back in the same
 * order. The summary wrapper reaches this class through Parcels.wrap when a list entry is a
 * PartnerShip. Both helpers must change together, or the strings and the int are read into the
 * wrong fields.
 */
package com.valvaro.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CricketMatchSummary$PartnerShip$$Parcelable
    implements Parcelable, ParcelWrapper<CricketMatchSummary.PartnerShip>
{

    @SuppressWarnings("UnusedDeclaration")
    public static final CricketMatchSummary$PartnerShip$$Parcelable.PartnerShipCreator CREATOR = new CricketMatchSummary$PartnerShip$$Parcelable.PartnerShipCreator();
    /**
     * The wrapped partnership row; null is allowed and is parcelled as just the -1 marker.
     */
    private CricketMatchSummary.PartnerShip partnerShip$$0;

    public CricketMatchSummary$PartnerShip$$Parcelable(Parcel parcel$$5) {
        // A -1 marker yields a null row and no further reads.
        this.partnerShip$$0 = ((parcel$$5 .readInt() == -1)?null:readcom_valvaro_cricket_model_CricketMatchSummary$PartnerShip(parcel$$5));
    }

    public CricketMatchSummary$PartnerShip$$Parcelable(CricketMatchSummary.PartnerShip partnerShip$$2) {
        this.partnerShip$$0 = partnerShip$$2;
    }

    public void writeToParcel(Parcel parcel$$6, int flags) {
        if (partnerShip$$0 == null) {
            parcel$$6 .writeInt(-1);
        } else {
            parcel$$6 .writeInt(1);
            writecom_valvaro_cricket_model_CricketMatchSummary$PartnerShip(partnerShip$$0, parcel$$6, flags);
        }
    }

    /**
     * Reads two strings and then one int, mirroring the write helper. Either string may come back
     * null if it was null when written.
     */
    private CricketMatchSummary.PartnerShip readcom_valvaro_cricket_model_CricketMatchSummary$PartnerShip(Parcel parcel$$6) {
        CricketMatchSummary.PartnerShip partnerShip;
        CricketMatchSummary.PartnerShip partnerShip$$1 = new CricketMatchSummary.PartnerShip();
        partnerShip$$1 .runRate = parcel$$6 .readString();
        partnerShip$$1 .partnerShip = parcel$$6 .readString();
        // teamViewType is inherited from Team and closes the record on both sides.
        partnerShip$$1 .teamViewType = parcel$$6 .readInt();
        partnerShip = partnerShip$$1;
        return partnerShip;
    }

    private void writecom_valvaro_cricket_model_CricketMatchSummary$PartnerShip(CricketMatchSummary.PartnerShip partnerShip, Parcel parcel$$6, int flags) {
        parcel$$6 .writeString(partnerShip.runRate);
        parcel$$6 .writeString(partnerShip.partnerShip);
        parcel$$6 .writeInt(partnerShip.teamViewType);
    }

    public int describeContents() {
        return 0;
    }

    public CricketMatchSummary.PartnerShip getParcel() {
        // Returns the row given to the constructor or rebuilt from the parcel, which can be null.
        return partnerShip$$0;
    }

    @SuppressWarnings("UnusedDeclaration")
    public static final class PartnerShipCreator
        implements Creator<CricketMatchSummary$PartnerShip$$Parcelable>
    {


        public CricketMatchSummary$PartnerShip$$Parcelable createFromParcel(Parcel parcel$$6) {
            return new CricketMatchSummary$PartnerShip$$Parcelable(parcel$$6);
        }

        public CricketMatchSummary$PartnerShip$$Parcelable[] newArray(int size) {
            return new CricketMatchSummary$PartnerShip$$Parcelable[size] ;
        }

    }

}
