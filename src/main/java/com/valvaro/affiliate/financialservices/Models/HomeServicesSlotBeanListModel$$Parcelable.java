/*
 * Wraps a HomeServicesSlotBeanListModel so it can travel in an Android Parcel, and unwraps it on
 * the receiving side through CREATOR. writeToParcel writes a presence marker and then the fields
 * in a fixed order through the private write helpers. The Parcel constructor reads the same marker
 * and the fields back in exactly that order through the matching read helpers. The nested
 * HomeServicesBookingTimeModel array has its own pair of helpers, so each read and write pair must
 * stay in lockstep: adding, removing or reordering a field on one side but not the other shifts
 * every later value.
 */
package com.valvaro.affiliate.financialservices.Models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeServicesSlotBeanListModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel>
{

    /**
     * The wrapped model, or null; getParcel returns it and writeToParcel serializes it.
     */
    private com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel value;

    /**
     * Used by CREATOR; a leading int of -1 means writeToParcel saw a null model, and any other
     * value means model fields follow.
     */
    public HomeServicesSlotBeanListModel$$Parcelable(android.os.Parcel parcel) {
        com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel model;
        if (parcel .readInt() == -1) {
            model = null;
        } else {
            model = readcom_valvaro_affiliate_financialservices_Models_HomeServicesSlotBeanListModel(parcel);
        }
        value = model;
    }

    /**
     * Keeps the model by reference, so any change made to it before writeToParcel runs is what
     * gets written.
     */
    public HomeServicesSlotBeanListModel$$Parcelable(com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel model) {
        value = model;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A -1 marker stands for null and 1 for present, matching the check in the Parcel
        // constructor.
        if (value == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writecom_valvaro_affiliate_financialservices_Models_HomeServicesSlotBeanListModel(value, parcel, flags);
        }
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in the order the write helper writes them: date, then valid as an int where
     * only 1 means true, then the booking array, then isSelected.
     */
    private com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel readcom_valvaro_affiliate_financialservices_Models_HomeServicesSlotBeanListModel(android.os.Parcel parcel) {
        com.valvaro.affiliate.financialservices.Models.HomeServicesBookingTimeModel[] bookingTimeModels;
        com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel model = new com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel();
        model .date = parcel .readString();
        model .valid = (parcel .readInt() == 1);
        {
            // A negative length restores a null array, and a length of 0 gives an empty array.
            // Each element is preceded by its own -1 or 1 marker, so a null entry inside the array
            // survives the round trip; for example, the array [a, null] is stored as 2, 1, a's
            // fields, -1.
            int length = parcel .readInt();
            if (length<0) {
                bookingTimeModels = null;
            } else {
                bookingTimeModels = new com.valvaro.affiliate.financialservices.Models.HomeServicesBookingTimeModel [length] ;
                for (int i = 0; i < length; i++) {
                    com.valvaro.affiliate.financialservices.Models.HomeServicesBookingTimeModel bookingTimeModel;
                    if (parcel .readInt() == -1) {
                        bookingTimeModel = null;
                    } else {
                        bookingTimeModel = readcom_valvaro_affiliate_financialservices_Models_HomeServicesBookingTimeModel(parcel);
                    }
                    bookingTimeModels[i] = bookingTimeModel;
                }
            }
        }
        model .bookingCapacityList = bookingTimeModels;
        model .isSelected = (parcel .readInt() == 1);
        return model;
    }

    /**
     * Each of the two Integer ids is preceded by a marker int; a negative marker gives null,
     * otherwise the next int is the id, so an id of 7 appears as 1 then 7.
     */
    private com.valvaro.affiliate.financialservices.Models.HomeServicesBookingTimeModel readcom_valvaro_affiliate_financialservices_Models_HomeServicesBookingTimeModel(android.os.Parcel parcel) {
        com.valvaro.affiliate.financialservices.Models.HomeServicesBookingTimeModel model = new com.valvaro.affiliate.financialservices.Models.HomeServicesBookingTimeModel();
        model .externalAddressId = parcel .readString();
        model .slotEndTime = parcel .readString();
        Integer slotEndTimeId;
        if (parcel .readInt() < 0) {
            slotEndTimeId = null;
        } else {
            slotEndTimeId = parcel .readInt();
        }
        model .slotEndTimeId = slotEndTimeId;
        model .slotStartTime = parcel .readString();
        model .isSelected = (parcel .readInt() == 1);
        model .slotId = parcel .readString();
        Integer slotStartTimeId;
        if (parcel .readInt() < 0) {
            slotStartTimeId = null;
        } else {
            slotStartTimeId = parcel .readInt();
        }
        model .slotStartTimeId = slotStartTimeId;
        model .servicesId = parcel .readString();
        model .capacity = parcel .readString();
        return model;
    }

    /**
     * The order of these writes defines the layout the read helper expects; booleans are stored as
     * 1 or 0.
     */
    private void writecom_valvaro_affiliate_financialservices_Models_HomeServicesSlotBeanListModel(com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel model, android.os.Parcel parcel, int flags) {
        parcel .writeString(model .date);
        parcel .writeInt(((model .valid)?(1):(0)));
        // A null array is written as length -1 so the reader can tell it apart from an empty
        // array, which is written as 0.
        if ((model .bookingCapacityList) == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt((model .bookingCapacityList).length);
            for (com.valvaro.affiliate.financialservices.Models.HomeServicesBookingTimeModel bookingTimeModel : (model .bookingCapacityList)) {
                if (bookingTimeModel == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writecom_valvaro_affiliate_financialservices_Models_HomeServicesBookingTimeModel(bookingTimeModel, parcel, flags);
                }
            }
        }
        parcel .writeInt(((model .isSelected)?(1):(0)));
    }

    /**
     * Strings are written directly, while each nullable Integer id is preceded by -1 when absent
     * or 1 when present, so the reader knows whether an id int follows.
     */
    private void writecom_valvaro_affiliate_financialservices_Models_HomeServicesBookingTimeModel(com.valvaro.affiliate.financialservices.Models.HomeServicesBookingTimeModel model, android.os.Parcel parcel, int flags) {
        parcel .writeString(model .externalAddressId);
        parcel .writeString(model .slotEndTime);
        if ((model .slotEndTimeId) == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt((model .slotEndTimeId));
        }
        parcel .writeString(model .slotStartTime);
        parcel .writeInt(((model .isSelected)?(1):(0)));
        parcel .writeString(model .slotId);
        if ((model .slotStartTimeId) == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt((model .slotStartTimeId));
        }
        parcel .writeString(model .servicesId);
        parcel .writeString(model .capacity);
    }

    @Override
    public com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel getParcel() {
        return value;
    }

    /**
     * Android looks up this static field to rebuild the wrapper from a Parcel; createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of the requested size
     * with null slots.
     */
    public static final Parcelable.Creator<com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel$$Parcelable> CREATOR = new Parcelable.Creator<com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel$$Parcelable>() {


        @Override
        public com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel$$Parcelable[] newArray(int size) {
            return new com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel$$Parcelable[size];
        }

    }

    ;

}
