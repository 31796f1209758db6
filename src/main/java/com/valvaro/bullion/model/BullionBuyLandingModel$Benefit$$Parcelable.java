/*
 * Wraps a single BullionBuyLandingModel.Benefit for passing through an Android Parcel.
 * writeToParcel writes a 1/-1 presence int, then iconUrl, label and desc as strings. The Parcel
 * constructor reads the marker and, unless it is -1, the same three strings in the same order. The
 * same Benefit layout is repeated in the landing model and BenefitsData wrappers, so a field
 * change must be made in all three.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionBuyLandingModel$Benefit$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bullion.model.BullionBuyLandingModel.Benefit>
{

    private com.valvaro.bullion.model.BullionBuyLandingModel.Benefit benefit$$0;
    public static final BullionBuyLandingModel$Benefit$$Parcelable.BenefitParcelableCreator CREATOR = new BullionBuyLandingModel$Benefit$$Parcelable.BenefitParcelableCreator();

    public BullionBuyLandingModel$Benefit$$Parcelable(Parcel parcel$$2) {
        // A -1 marker yields a null Benefit; any other value means the three strings follow.
        benefit$$0 = ((parcel$$2.readInt() == -1)?null:readcom_valvaro_bullion_model_BullionBuyLandingModel$Benefit(parcel$$2));
    }

    public BullionBuyLandingModel$Benefit$$Parcelable(com.valvaro.bullion.model.BullionBuyLandingModel.Benefit benefit$$2) {
        // Keeps the caller's instance by reference, so edits made before writing are what gets
        // parceled.
        benefit$$0 = benefit$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        // A null Benefit is written as a lone -1 so that it round-trips as null.
        if (benefit$$0 == null) {
            parcel$$3 .writeInt(-1);
        } else {
            parcel$$3 .writeInt(1);
            writecom_valvaro_bullion_model_BullionBuyLandingModel$Benefit(benefit$$0, parcel$$3, flags);
        }
    }

    /**
     * Field order iconUrl, label, desc must match
     * readcom_valvaro_bullion_model_BullionBuyLandingModel$Benefit below.
     */
    private void writecom_valvaro_bullion_model_BullionBuyLandingModel$Benefit(com.valvaro.bullion.model.BullionBuyLandingModel.Benefit benefit$$3, Parcel parcel$$4, int flags) {
        parcel$$4 .writeString(benefit$$3.iconUrl);
        parcel$$4 .writeString(benefit$$3.label);
        parcel$$4 .writeString(benefit$$3.desc);
    }

    /**
     * Fills a fresh instance in write order; null strings read back as null.
     */
    private com.valvaro.bullion.model.BullionBuyLandingModel.Benefit readcom_valvaro_bullion_model_BullionBuyLandingModel$Benefit(Parcel parcel$$5) {
        com.valvaro.bullion.model.BullionBuyLandingModel.Benefit benefit$$4 = new com.valvaro.bullion.model.BullionBuyLandingModel.Benefit();
        benefit$$4.iconUrl = parcel$$5 .readString();
        benefit$$4.label = parcel$$5 .readString();
        benefit$$4.desc = parcel$$5 .readString();
        return benefit$$4;
    }

    @Override
    public int describeContents() {
        // Returns 0 since only strings and ints are written.
        return 0;
    }

    @Override
    public com.valvaro.bullion.model.BullionBuyLandingModel.Benefit getParcel() {
        return benefit$$0;
    }

    public static final class BenefitParcelableCreator
        implements Parcelable.Creator<BullionBuyLandingModel$Benefit$$Parcelable>
    {

        @Override
        public BullionBuyLandingModel$Benefit$$Parcelable createFromParcel(Parcel parcel$$6) {
            return new BullionBuyLandingModel$Benefit$$Parcelable(parcel$$6);
        }

        @Override
        public BullionBuyLandingModel$Benefit$$Parcelable[] newArray(int size) {
            return new BullionBuyLandingModel$Benefit$$Parcelable[size] ;
        }

    }

}
