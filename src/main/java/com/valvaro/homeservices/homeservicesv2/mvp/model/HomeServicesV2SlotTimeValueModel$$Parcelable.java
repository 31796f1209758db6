/*
 * Carries one HomeServicesV2SlotTimeValueModel through an Android Parcel. writeToParcel writes a
 * presence marker and then nine values. The Parcel constructor, reached through CREATOR, reads the
 * marker and the same values into a new instance. The write and read helpers must list the fields
 * in the same order, since a Parcel is read strictly in sequence.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeServicesV2SlotTimeValueModel$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeValueModel> {

    /**
     * The wrapped model. Null is allowed and is written as a lone -1.
     */
    private com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeValueModel homeServicesV2SlotTimeValueModel;

    /**
     * Only a leading -1 means null. Any other int is taken as present, and the nine values that
     * follow are read.
     */
    public HomeServicesV2SlotTimeValueModel$$Parcelable(Parcel parcel) {
        com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeValueModel model;
        if (parcel.readInt() == -1) {
            model = null;
        }
        else {
            model = readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2SlotTimeValueModel(parcel);
        }
        homeServicesV2SlotTimeValueModel = model;
    }

    public HomeServicesV2SlotTimeValueModel$$Parcelable(com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeValueModel model) {
        super();
        homeServicesV2SlotTimeValueModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes -1 for null, or 1 followed by the fields for a present model.
        if (homeServicesV2SlotTimeValueModel == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(1);
            writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2SlotTimeValueModel(homeServicesV2SlotTimeValueModel, parcel, flags);
        }
    }

    /**
     * The order is externalAddressId, slotEndTime, isTimeSelected as 1 or 0, then the six
     * remaining strings. The reader's calls must follow it exactly.
     */
    private void writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2SlotTimeValueModel(com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeValueModel homeServicesV2SlotTimeValueModel, Parcel parcel, int flags) {
        parcel.writeString(homeServicesV2SlotTimeValueModel.externalAddressId);
        parcel.writeString(homeServicesV2SlotTimeValueModel.slotEndTime);
        parcel.writeInt(homeServicesV2SlotTimeValueModel.isTimeSelected ? 1 : 0);
        parcel.writeString(homeServicesV2SlotTimeValueModel.slotEndTimeId);
        parcel.writeString(homeServicesV2SlotTimeValueModel.slotStartTime);
        parcel.writeString(homeServicesV2SlotTimeValueModel.slotId);
        parcel.writeString(homeServicesV2SlotTimeValueModel.slotStartTimeId);
        parcel.writeString(homeServicesV2SlotTimeValueModel.serviceId);
        parcel.writeString(homeServicesV2SlotTimeValueModel.capacity);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeValueModel getParcel() {
        return homeServicesV2SlotTimeValueModel;
    }

    /**
     * isTimeSelected is true only for a stored 1. Each string field takes whatever readString
     * returns, including null.
     */
    private com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeValueModel readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2SlotTimeValueModel(Parcel parcel) {
        com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeValueModel homeServicesV2SlotTimeValueModel = new com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeValueModel();
        homeServicesV2SlotTimeValueModel.externalAddressId = parcel.readString();
        homeServicesV2SlotTimeValueModel.slotEndTime = parcel.readString();
        homeServicesV2SlotTimeValueModel.isTimeSelected = parcel.readInt() == 1;
        homeServicesV2SlotTimeValueModel.slotEndTimeId = parcel.readString();
        homeServicesV2SlotTimeValueModel.slotStartTime = parcel.readString();
        homeServicesV2SlotTimeValueModel.slotId = parcel.readString();
        homeServicesV2SlotTimeValueModel.slotStartTimeId = parcel.readString();
        homeServicesV2SlotTimeValueModel.serviceId = parcel.readString();
        homeServicesV2SlotTimeValueModel.capacity = parcel.readString();
        return homeServicesV2SlotTimeValueModel;
    }

    /**
     * Android uses this public static field named CREATOR to rebuild the wrapper from a Parcel.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    public static final class ParcelableCreator implements Parcelable.Creator<HomeServicesV2SlotTimeValueModel$$Parcelable> {

        @Override
        public HomeServicesV2SlotTimeValueModel$$Parcelable createFromParcel(Parcel parcel) {
            return new HomeServicesV2SlotTimeValueModel$$Parcelable(parcel);
        }

        @Override
        public HomeServicesV2SlotTimeValueModel$$Parcelable[] newArray(int size) {
            return new HomeServicesV2SlotTimeValueModel$$Parcelable[size];
        }
    }

}
