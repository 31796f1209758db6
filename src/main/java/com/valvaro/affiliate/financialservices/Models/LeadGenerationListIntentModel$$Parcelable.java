/*
 * Carries a LeadGenerationListIntentModel across an Android Parcel: writeToParcel writes a
 * presence marker and then four strings, and the Parcel constructor, reached through CREATOR,
 * reads them in the same order. isLanding is a String in the model, so it is written and read as a
 * string rather than as an int flag.
 */
package com.valvaro.affiliate.financialservices.Models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LeadGenerationListIntentModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.affiliate.financialservices.Models.LeadGenerationListIntentModel>
{

    /**
     * The wrapped model, or null; getParcel returns it.
     */
    private com.valvaro.affiliate.financialservices.Models.LeadGenerationListIntentModel value;

    /**
     * A first int of -1 yields a null model; otherwise the four strings are read.
     */
    public LeadGenerationListIntentModel$$Parcelable(android.os.Parcel parcel) {
        com.valvaro.affiliate.financialservices.Models.LeadGenerationListIntentModel model;
        if (parcel .readInt() == -1) {
            model = null;
        } else {
            model = readcom_valvaro_affiliate_financialservices_Models_LeadGenerationListIntentModel(parcel);
        }
        value = model;
    }

    public LeadGenerationListIntentModel$$Parcelable(com.valvaro.affiliate.financialservices.Models.LeadGenerationListIntentModel model) {
        value = model;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // -1 marks null, and 1 comes before the field data.
        if (value == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writecom_valvaro_affiliate_financialservices_Models_LeadGenerationListIntentModel(value, parcel, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The read order superCategoryId, isLanding, id, type must match the write helper exactly,
     * because Parcel values are read by position.
     */
    private com.valvaro.affiliate.financialservices.Models.LeadGenerationListIntentModel readcom_valvaro_affiliate_financialservices_Models_LeadGenerationListIntentModel(android.os.Parcel parcel) {
        com.valvaro.affiliate.financialservices.Models.LeadGenerationListIntentModel model = new com.valvaro.affiliate.financialservices.Models.LeadGenerationListIntentModel();
        model .superCategoryId = parcel .readString();
        model .isLanding = parcel .readString();
        model .id = parcel .readString();
        model .type = parcel .readString();
        return model;
    }

    private void writecom_valvaro_affiliate_financialservices_Models_LeadGenerationListIntentModel(com.valvaro.affiliate.financialservices.Models.LeadGenerationListIntentModel model, android.os.Parcel parcel, int flags) {
        parcel .writeString(model .superCategoryId);
        parcel .writeString(model .isLanding);
        parcel .writeString(model .id);
        parcel .writeString(model .type);
    }

    @Override
    public com.valvaro.affiliate.financialservices.Models.LeadGenerationListIntentModel getParcel() {
        return value;
    }

    /**
     * Android looks up this static field to recreate the wrapper; newArray returns an array of
     * null slots.
     */
    public static final Parcelable.Creator<com.valvaro.affiliate.financialservices.Models.LeadGenerationListIntentModel$$Parcelable> CREATOR = new Parcelable.Creator<com.valvaro.affiliate.financialservices.Models.LeadGenerationListIntentModel$$Parcelable>() {


        @Override
        public com.valvaro.affiliate.financialservices.Models.LeadGenerationListIntentModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.valvaro.affiliate.financialservices.Models.LeadGenerationListIntentModel$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.affiliate.financialservices.Models.LeadGenerationListIntentModel$$Parcelable[] newArray(int size) {
            return new com.valvaro.affiliate.financialservices.Models.LeadGenerationListIntentModel$$Parcelable[size];
        }

    }

    ;

}
