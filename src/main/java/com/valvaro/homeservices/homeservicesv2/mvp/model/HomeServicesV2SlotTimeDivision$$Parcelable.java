/*
 * Wraps a HomeServicesV2SlotTimeDivision so it can pass through an Android Parcel. The wrapper
 * writes the division's fields and its nested list of HomeServicesV2SlotTimeValueModel entries as
 * a flat sequence of ints and strings, then rebuilds them in the same order. writeToParcel writes
 * a presence marker and then the fields. The Parcel constructor, which CREATOR calls, reads the
 * marker and then the fields into a new instance. The write and read helpers must agree exactly on
 * field order and on the -1 markers for null objects and lists, or every later value lands in the
 * wrong field.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class HomeServicesV2SlotTimeDivision$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision> {

    /**
     * The wrapped instance. It may be null, and a null survives a round trip as the -1 marker.
     */
    private com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision homeServicesV2SlotTimeDivision;

    /**
     * Expects the Parcel to be positioned at a value written by writeToParcel. A leading -1 gives
     * a null instance, and any other int leads to reading the full set of fields.
     */
    public HomeServicesV2SlotTimeDivision$$Parcelable(Parcel parcel) {
        com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision division;
        if (parcel.readInt() == -1) {
            division = null;
        }
        else {
            division = readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2SlotTimeDivision(parcel);
        }
        homeServicesV2SlotTimeDivision = division;
    }

    /**
     * Keeps the given reference, so writeToParcel later sees any changes made to that object. A
     * null argument is allowed.
     */
    public HomeServicesV2SlotTimeDivision$$Parcelable(com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision division) {
        super();
        homeServicesV2SlotTimeDivision = division;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes -1 for a null instance and 1 otherwise, matching the check in the Parcel
        // constructor.
        if (homeServicesV2SlotTimeDivision == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(1);
            writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2SlotTimeDivision(homeServicesV2SlotTimeDivision, parcel, flags);
        }
    }

    /**
     * The order here is the wire format: the boolean as 1 or 0, then slotKey, selectedTimeItem,
     * slotDivisionIndex and the list. The read helper must consume them in exactly this order.
     */
    private void writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2SlotTimeDivision(com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision homeServicesV2SlotTimeDivision, Parcel parcel, int flags) {
        parcel.writeInt(homeServicesV2SlotTimeDivision.isLastSlotDivision ? 1 : 0);
        parcel.writeString(homeServicesV2SlotTimeDivision.slotKey);
        parcel.writeInt(homeServicesV2SlotTimeDivision.selectedTimeItem);
        parcel.writeInt(homeServicesV2SlotTimeDivision.slotDivisionIndex);
        // A null list is written as -1 alone and an empty list as 0, so the reader can tell them
        // apart. For two entries where the second is null, the output is 2, then 1 and nine
        // values, then -1.
        if (homeServicesV2SlotTimeDivision.homeServicesV2SlotTimeValueModelList == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(homeServicesV2SlotTimeDivision.homeServicesV2SlotTimeValueModelList.size());
            for (com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeValueModel homeServicesV2SlotTimeValueModel : homeServicesV2SlotTimeDivision.homeServicesV2SlotTimeValueModelList) {
                if (homeServicesV2SlotTimeValueModel == null) {
                    parcel.writeInt(-1);
                }
                else {
                    parcel.writeInt(1);
                    writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2SlotTimeValueModel(homeServicesV2SlotTimeValueModel, parcel, flags);
                }
            }
        }
    }

    /**
     * Writes the nine fields of one time value, with the boolean as 1 or 0, in the order the
     * matching read helper expects.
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
        // Returns 0 because only ints and strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision getParcel() {
        return homeServicesV2SlotTimeDivision;
    }

    /**
     * selectedTimeItem always takes the Parcel value, replacing the field initializer's -1.
     * isLastSlotDivision is true only when the stored int is exactly 1.
     */
    private com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2SlotTimeDivision(Parcel parcel) {
        com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision homeServicesV2SlotTimeDivision = new com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision();
        homeServicesV2SlotTimeDivision.isLastSlotDivision = parcel.readInt() == 1;
        homeServicesV2SlotTimeDivision.slotKey = parcel.readString();
        homeServicesV2SlotTimeDivision.selectedTimeItem = parcel.readInt();
        homeServicesV2SlotTimeDivision.slotDivisionIndex = parcel.readInt();
        int size = parcel.readInt();
        java.util.ArrayList<com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeValueModel> homeServicesV2SlotTimeValueModelList;
        // A negative size means the list was null when written, so the field stays null. A size of
        // 0 yields an empty ArrayList.
        if (size < 0) {
            homeServicesV2SlotTimeValueModelList = null;
        }
        else {
            homeServicesV2SlotTimeValueModelList = new java.util.ArrayList<com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeValueModel>();
            for (int i = 0; i < size; i++) {
                com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeValueModel homeServicesV2SlotTimeValueModel;
                // Each element has its own marker, so null entries are restored in place and the
                // list keeps its length.
                if (parcel.readInt() == -1) {
                    homeServicesV2SlotTimeValueModel = null;
                }
                else {
                    homeServicesV2SlotTimeValueModel = readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2SlotTimeValueModel(parcel);
                }
                homeServicesV2SlotTimeValueModelList.add(homeServicesV2SlotTimeValueModel);
            }
        }
        homeServicesV2SlotTimeDivision.homeServicesV2SlotTimeValueModelList = homeServicesV2SlotTimeValueModelList;
        return homeServicesV2SlotTimeDivision;
    }

    /**
     * Swapping any two readString calls here would silently shift values into the wrong fields,
     * because a Parcel carries no field names.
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
     * Android looks up this public static field named CREATOR to rebuild the wrapper.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    public static final class ParcelableCreator implements Parcelable.Creator<HomeServicesV2SlotTimeDivision$$Parcelable> {

        @Override
        public HomeServicesV2SlotTimeDivision$$Parcelable createFromParcel(Parcel parcel) {
            return new HomeServicesV2SlotTimeDivision$$Parcelable(parcel);
        }

        @Override
        public HomeServicesV2SlotTimeDivision$$Parcelable[] newArray(int size) {
            return new HomeServicesV2SlotTimeDivision$$Parcelable[size];
        }
    }

}
