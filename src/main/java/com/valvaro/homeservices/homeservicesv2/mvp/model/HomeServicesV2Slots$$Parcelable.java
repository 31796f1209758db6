/*
 * Carries a HomeServicesV2Slots object and its whole tree through an Android Parcel. The tree
 * nests four levels: slots hold a list of HomeServicesV2SlotDate, each date holds a list of
 * HomeServicesV2SlotTimeDivision, and each division holds a list of
 * HomeServicesV2SlotTimeValueModel. writeToParcel walks the tree depth first from the top, and the
 * Parcel constructor, reached through CREATOR, rebuilds it with read helpers that mirror each
 * write helper. Every level writes -1 for a null object or list, a size before list elements, and
 * a 1 before each present element.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class HomeServicesV2Slots$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2Slots> {

    /**
     * The wrapped root. It may be null and is then written as a lone -1.
     */
    private com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2Slots homeServicesV2Slots;

    /**
     * A leading -1 gives a null root. Any other int means the whole tree follows and is read.
     */
    public HomeServicesV2Slots$$Parcelable(Parcel parcel) {
        com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2Slots slots;
        if (parcel.readInt() == -1) {
            slots = null;
        }
        else {
            slots = readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2Slots(parcel);
        }
        homeServicesV2Slots = slots;
    }

    /**
     * Keeps the given reference, so writeToParcel sees the object's state at the time of writing.
     */
    public HomeServicesV2Slots$$Parcelable(com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2Slots slots) {
        super();
        homeServicesV2Slots = slots;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes -1 for a null root and 1 before the tree otherwise.
        if (homeServicesV2Slots == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(1);
            writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2Slots(homeServicesV2Slots, parcel, flags);
        }
    }

    /**
     * Unlike the lower levels, this one writes its list first and its scalar fields after it. The
     * reader must consume the entire nested list before it reaches itemId.
     */
    private void writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2Slots(com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2Slots homeServicesV2Slots, Parcel parcel, int flags) {
        // For one date whose division list is empty, the output is 1, then 1 and the date's four
        // values, then 0. Only then come itemId and the other scalars.
        if (homeServicesV2Slots.homeServicesV2SlotDateList == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(homeServicesV2Slots.homeServicesV2SlotDateList.size());
            for (com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotDate homeServicesV2SlotDate : homeServicesV2Slots.homeServicesV2SlotDateList) {
                if (homeServicesV2SlotDate == null) {
                    parcel.writeInt(-1);
                }
                else {
                    parcel.writeInt(1);
                    writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2SlotDate(homeServicesV2SlotDate, parcel, flags);
                }
            }
        }
        parcel.writeString(homeServicesV2Slots.itemId);
        parcel.writeString(homeServicesV2Slots.tooltipText);
        parcel.writeInt(homeServicesV2Slots.isValid ? 1 : 0);
        parcel.writeString(homeServicesV2Slots.vendorId);
        parcel.writeInt(homeServicesV2Slots.selectedDatePosition);
        parcel.writeString(homeServicesV2Slots.productName);
    }

    /**
     * Writes the date's four values first, with both booleans as 1 or 0. Its division list
     * follows, under the same null and size rules as the top list.
     */
    private void writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2SlotDate(com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotDate homeServicesV2SlotDate, Parcel parcel, int flags) {
        parcel.writeInt(homeServicesV2SlotDate.isDateSelected ? 1 : 0);
        parcel.writeInt(homeServicesV2SlotDate.selectedSlotDivision);
        parcel.writeString(homeServicesV2SlotDate.slotDate);
        parcel.writeInt(homeServicesV2SlotDate.isAutoScrollRequiredForDate ? 1 : 0);
        if (homeServicesV2SlotDate.homeServicesV2SlotTimeDivisionList == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(homeServicesV2SlotDate.homeServicesV2SlotTimeDivisionList.size());
            for (com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision homeServicesV2SlotTimeDivision : homeServicesV2SlotDate.homeServicesV2SlotTimeDivisionList) {
                if (homeServicesV2SlotTimeDivision == null) {
                    parcel.writeInt(-1);
                }
                else {
                    parcel.writeInt(1);
                    writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2SlotTimeDivision(homeServicesV2SlotTimeDivision, parcel, flags);
                }
            }
        }
    }

    /**
     * Writes a boolean, slotKey and two ints, then the value list, each element preceded by its
     * own marker.
     */
    private void writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2SlotTimeDivision(com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision homeServicesV2SlotTimeDivision, Parcel parcel, int flags) {
        parcel.writeInt(homeServicesV2SlotTimeDivision.isLastSlotDivision ? 1 : 0);
        parcel.writeString(homeServicesV2SlotTimeDivision.slotKey);
        parcel.writeInt(homeServicesV2SlotTimeDivision.selectedTimeItem);
        parcel.writeInt(homeServicesV2SlotTimeDivision.slotDivisionIndex);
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
     * Writes the nine fields of one time value, in the order the matching read helper uses.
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
        // Returns 0 because only ints and strings are written.
        return 0;
    }

    @Override
    public com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2Slots getParcel() {
        // Returns the wrapped root, which is null when a null was wrapped or read.
        return homeServicesV2Slots;
    }

    /**
     * selectedDatePosition always takes the Parcel value, so its initializer of 0 never survives a
     * round trip.
     */
    private com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2Slots readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2Slots(Parcel parcel) {
        com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2Slots homeServicesV2Slots = new com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2Slots();
        int size = parcel.readInt();
        java.util.ArrayList<com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotDate> homeServicesV2SlotDateList;
        // A negative size restores a null list, while 0 gives an empty ArrayList.
        if (size < 0) {
            homeServicesV2SlotDateList = null;
        }
        else {
            homeServicesV2SlotDateList = new java.util.ArrayList<com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotDate>();
            for (int i = 0; i < size; i++) {
                com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotDate homeServicesV2SlotDate;
                // Each date has its own marker, so null dates are kept at their positions.
                if (parcel.readInt() == -1) {
                    homeServicesV2SlotDate = null;
                }
                else {
                    homeServicesV2SlotDate = readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2SlotDate(parcel);
                }
                homeServicesV2SlotDateList.add(homeServicesV2SlotDate);
            }
        }
        homeServicesV2Slots.homeServicesV2SlotDateList = homeServicesV2SlotDateList;
        homeServicesV2Slots.itemId = parcel.readString();
        homeServicesV2Slots.tooltipText = parcel.readString();
        homeServicesV2Slots.isValid = parcel.readInt() == 1;
        homeServicesV2Slots.vendorId = parcel.readString();
        homeServicesV2Slots.selectedDatePosition = parcel.readInt();
        homeServicesV2Slots.productName = parcel.readString();
        return homeServicesV2Slots;
    }

    /**
     * Reads the four date values, then a size and that many marked divisions. A negative size
     * leaves the division list null.
     */
    private com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotDate readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2SlotDate(Parcel parcel) {
        com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotDate homeServicesV2SlotDate = new com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotDate();
        homeServicesV2SlotDate.isDateSelected = parcel.readInt() == 1;
        homeServicesV2SlotDate.selectedSlotDivision = parcel.readInt();
        homeServicesV2SlotDate.slotDate = parcel.readString();
        homeServicesV2SlotDate.isAutoScrollRequiredForDate = parcel.readInt() == 1;
        int size = parcel.readInt();
        java.util.ArrayList<com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision> homeServicesV2SlotTimeDivisionList;
        if (size < 0) {
            homeServicesV2SlotTimeDivisionList = null;
        }
        else {
            homeServicesV2SlotTimeDivisionList = new java.util.ArrayList<com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision>();
            for (int i = 0; i < size; i++) {
                com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision homeServicesV2SlotTimeDivision;
                if (parcel.readInt() == -1) {
                    homeServicesV2SlotTimeDivision = null;
                }
                else {
                    homeServicesV2SlotTimeDivision = readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2SlotTimeDivision(parcel);
                }
                homeServicesV2SlotTimeDivisionList.add(homeServicesV2SlotTimeDivision);
            }
        }
        homeServicesV2SlotDate.homeServicesV2SlotTimeDivisionList = homeServicesV2SlotTimeDivisionList;
        return homeServicesV2SlotDate;
    }

    /**
     * selectedTimeItem is overwritten from the Parcel, replacing its initializer of -1.
     * isLastSlotDivision is true only for a stored 1.
     */
    private com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2SlotTimeDivision(Parcel parcel) {
        com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision homeServicesV2SlotTimeDivision = new com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision();
        homeServicesV2SlotTimeDivision.isLastSlotDivision = parcel.readInt() == 1;
        homeServicesV2SlotTimeDivision.slotKey = parcel.readString();
        homeServicesV2SlotTimeDivision.selectedTimeItem = parcel.readInt();
        homeServicesV2SlotTimeDivision.slotDivisionIndex = parcel.readInt();
        int size = parcel.readInt();
        java.util.ArrayList<com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeValueModel> homeServicesV2SlotTimeValueModelList;
        if (size < 0) {
            homeServicesV2SlotTimeValueModelList = null;
        }
        else {
            homeServicesV2SlotTimeValueModelList = new java.util.ArrayList<com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeValueModel>();
            for (int i = 0; i < size; i++) {
                com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeValueModel homeServicesV2SlotTimeValueModel;
                // A -1 marker restores a null entry. Any other value is followed by the nine
                // fields.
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
     * Reads the nine values in the exact order the matching write helper produced them.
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
     * Android uses this public static field named CREATOR to unparcel the wrapper.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    public static final class ParcelableCreator implements Parcelable.Creator<HomeServicesV2Slots$$Parcelable> {

        @Override
        public HomeServicesV2Slots$$Parcelable createFromParcel(Parcel parcel) {
            return new HomeServicesV2Slots$$Parcelable(parcel);
        }

        @Override
        public HomeServicesV2Slots$$Parcelable[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            return new HomeServicesV2Slots$$Parcelable[size];
        }
    }

}
