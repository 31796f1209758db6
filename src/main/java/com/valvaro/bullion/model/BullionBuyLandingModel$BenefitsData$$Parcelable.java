/*
 * Carries one BullionBuyLandingModel.BenefitsData through an Android Parcel. The layout is an
 * outer 1/-1 presence int, then the benefits list as its size (or -1 when null), then each Benefit
 * behind its own 1/-1 marker, and finally sectionTitle. writeToParcel produces this sequence
 * through the write helpers, and the Parcel constructor reads it back in the same order through
 * the read helpers. The layout matches the BenefitsData section written inside the landing model
 * wrapper, so both must change together.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BullionBuyLandingModel$BenefitsData$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bullion.model.BullionBuyLandingModel.BenefitsData>
{

    private com.valvaro.bullion.model.BullionBuyLandingModel.BenefitsData benefitsData$$0;
    /**
     * Android looks up this public static CREATOR to rebuild the wrapper from a Parcel.
     */
    public static final BullionBuyLandingModel$BenefitsData$$Parcelable.BenefitsDataParcelableCreator CREATOR = new BullionBuyLandingModel$BenefitsData$$Parcelable.BenefitsDataParcelableCreator();

    public BullionBuyLandingModel$BenefitsData$$Parcelable(Parcel parcel$$2) {
        // Only -1 means null; any other value causes the BenefitsData body to be read.
        benefitsData$$0 = ((parcel$$2.readInt() == -1)?null:readcom_valvaro_bullion_model_BullionBuyLandingModel$BenefitsData(parcel$$2));
    }

    public BullionBuyLandingModel$BenefitsData$$Parcelable(com.valvaro.bullion.model.BullionBuyLandingModel.BenefitsData benefitsData$$2) {
        // Stores the instance as given, without copying it.
        benefitsData$$0 = benefitsData$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        if (benefitsData$$0 == null) {
            parcel$$3 .writeInt(-1);
        } else {
            parcel$$3 .writeInt(1);
            writecom_valvaro_bullion_model_BullionBuyLandingModel$BenefitsData(benefitsData$$0, parcel$$3, flags);
        }
    }

    /**
     * Writes three strings, iconUrl, label, desc, matching
     * readcom_valvaro_bullion_model_BullionBuyLandingModel$Benefit below.
     */
    private void writecom_valvaro_bullion_model_BullionBuyLandingModel$Benefit(com.valvaro.bullion.model.BullionBuyLandingModel.Benefit benefit$$4, Parcel parcel$$4, int flags) {
        parcel$$4 .writeString(benefit$$4.iconUrl);
        parcel$$4 .writeString(benefit$$4.label);
        parcel$$4 .writeString(benefit$$4.desc);
    }

    private void writecom_valvaro_bullion_model_BullionBuyLandingModel$BenefitsData(com.valvaro.bullion.model.BullionBuyLandingModel.BenefitsData benefitsData$$3, Parcel parcel$$5, int flags) {
        if (benefitsData$$3.benefits == null) {
            parcel$$5 .writeInt(-1);
        } else {
            // For example, benefits [x, null] writes 2, 1, x's three strings, -1, and then
            // sectionTitle; an empty list writes just 0.
            parcel$$5 .writeInt(benefitsData$$3.benefits.size());
            for (com.valvaro.bullion.model.BullionBuyLandingModel.Benefit benefit$$5 : benefitsData$$3.benefits) {
                if (benefit$$5 == null) {
                    parcel$$5 .writeInt(-1);
                } else {
                    parcel$$5 .writeInt(1);
                    writecom_valvaro_bullion_model_BullionBuyLandingModel$Benefit(benefit$$5, parcel$$5, flags);
                }
            }
        }
        // sectionTitle follows the list; a null title is encoded by writeString itself.
        parcel$$5 .writeString(benefitsData$$3.sectionTitle);
    }

    private com.valvaro.bullion.model.BullionBuyLandingModel.BenefitsData readcom_valvaro_bullion_model_BullionBuyLandingModel$BenefitsData(Parcel parcel$$6) {
        com.valvaro.bullion.model.BullionBuyLandingModel.BenefitsData benefitsData$$4 = new com.valvaro.bullion.model.BullionBuyLandingModel.BenefitsData();
        {
            // The -1 written for a null list skips list creation and leaves benefits null, while 0
            // yields an empty list.
            int count$$1 = parcel$$6 .readInt();
            ArrayList<com.valvaro.bullion.model.BullionBuyLandingModel.Benefit> list$$1 = null;
            if (count$$1 >= 0) {
                list$$1 = new ArrayList<com.valvaro.bullion.model.BullionBuyLandingModel.Benefit>();
                for (int i$$1 = 0; i$$1 < count$$1; i$$1++) {
                    // Each entry's marker decides between a null element and a read Benefit, which
                    // keeps list positions intact.
                    list$$1 .add(((parcel$$6 .readInt() == -1)?null:readcom_valvaro_bullion_model_BullionBuyLandingModel$Benefit(parcel$$6)));
                }
            }
            benefitsData$$4 .benefits = list$$1;
        }
        benefitsData$$4.sectionTitle = parcel$$6 .readString();
        return benefitsData$$4;
    }

    private com.valvaro.bullion.model.BullionBuyLandingModel.Benefit readcom_valvaro_bullion_model_BullionBuyLandingModel$Benefit(Parcel parcel$$7) {
        com.valvaro.bullion.model.BullionBuyLandingModel.Benefit benefit$$6 = new com.valvaro.bullion.model.BullionBuyLandingModel.Benefit();
        benefit$$6.iconUrl = parcel$$7 .readString();
        benefit$$6.label = parcel$$7 .readString();
        benefit$$6.desc = parcel$$7 .readString();
        return benefit$$6;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public com.valvaro.bullion.model.BullionBuyLandingModel.BenefitsData getParcel() {
        return benefitsData$$0;
    }

    public static final class BenefitsDataParcelableCreator
        implements Parcelable.Creator<BullionBuyLandingModel$BenefitsData$$Parcelable>
    {

        @Override
        public BullionBuyLandingModel$BenefitsData$$Parcelable createFromParcel(Parcel parcel$$8) {
            return new BullionBuyLandingModel$BenefitsData$$Parcelable(parcel$$8);
        }

        @Override
        public BullionBuyLandingModel$BenefitsData$$Parcelable[] newArray(int size) {
            return new BullionBuyLandingModel$BenefitsData$$Parcelable[size] ;
        }

    }

}
