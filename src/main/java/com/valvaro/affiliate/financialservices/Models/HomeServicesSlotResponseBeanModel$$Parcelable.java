/*
 * Lets a HomeServicesSlotResponseBeanModel travel through an Android Parcel: writeToParcel emits a
 * presence marker and walks the model tree, and the Parcel constructor, reached through CREATOR,
 * rebuilds it. The tree has three levels: the response holds an array of
 * HomeServicesSlotBeanListModel, and each of those holds an array of HomeServicesBookingTimeModel.
 * Each level has its own private read and write helper. Every read helper consumes values in the
 * order its write helper produced them, so the two must be changed together. The slot-list and
 * booking-time helpers repeat the layout in HomeServicesSlotBeanListModel$$Parcelable, so any
 * change to those models' fields needs the same edit in both files.
 */
package com.valvaro.affiliate.financialservices.Models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeServicesSlotResponseBeanModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.affiliate.financialservices.Models.HomeServicesSlotResponseBeanModel>
{

    /**
     * The wrapped response, possibly null; getParcel returns it.
     */
    private com.valvaro.affiliate.financialservices.Models.HomeServicesSlotResponseBeanModel value;

    /**
     * A first int of -1 means the response that was written was null; otherwise the response
     * fields follow.
     */
    public HomeServicesSlotResponseBeanModel$$Parcelable(android.os.Parcel parcel) {
        com.valvaro.affiliate.financialservices.Models.HomeServicesSlotResponseBeanModel model;
        if (parcel .readInt() == -1) {
            model = null;
        } else {
            model = readcom_valvaro_affiliate_financialservices_Models_HomeServicesSlotResponseBeanModel(parcel);
        }
        value = model;
    }

    /**
     * Keeps a reference to the model; nothing is serialized until writeToParcel runs.
     */
    public HomeServicesSlotResponseBeanModel$$Parcelable(com.valvaro.affiliate.financialservices.Models.HomeServicesSlotResponseBeanModel model) {
        value = model;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Mirrors the constructor: -1 alone for null, or 1 followed by the response fields.
        if (value == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writecom_valvaro_affiliate_financialservices_Models_HomeServicesSlotResponseBeanModel(value, parcel, flags);
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads isValid, where only 1 means true, and then the slot-list array in the layout the
     * response write helper uses.
     */
    private com.valvaro.affiliate.financialservices.Models.HomeServicesSlotResponseBeanModel readcom_valvaro_affiliate_financialservices_Models_HomeServicesSlotResponseBeanModel(android.os.Parcel parcel) {
        com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel[] slotBeanListModels;
        com.valvaro.affiliate.financialservices.Models.HomeServicesSlotResponseBeanModel model = new com.valvaro.affiliate.financialservices.Models.HomeServicesSlotResponseBeanModel();
        model .isValid = (parcel .readInt() == 1);
        {
            // A negative length, which is written for a null array, restores null rather than an
            // empty array. Each element then has its own marker, with -1 for a null entry; for
            // example, three days with a null middle one read as 3, 1, day, -1, 1, day.
            int length = parcel .readInt();
            if (length<0) {
                slotBeanListModels = null;
            } else {
                slotBeanListModels = new com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel [length] ;
                for (int i = 0; i < length; i++) {
                    com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel slotBeanListModel;
                    if (parcel .readInt() == -1) {
                        slotBeanListModel = null;
                    } else {
                        slotBeanListModel = readcom_valvaro_affiliate_financialservices_Models_HomeServicesSlotBeanListModel(parcel);
                    }
                    slotBeanListModels[i] = slotBeanListModel;
                }
            }
        }
        model .homeServicesSlotBeanListModels = slotBeanListModels;
        return model;
    }

    /**
     * Reads one day: date, valid, the booking-time array with the same length-then-marker scheme,
     * and finally isSelected, which must therefore stay last on the write side too.
     */
    private com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel readcom_valvaro_affiliate_financialservices_Models_HomeServicesSlotBeanListModel(android.os.Parcel parcel) {
        com.valvaro.affiliate.financialservices.Models.HomeServicesBookingTimeModel[] bookingTimeModels;
        com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel model = new com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel();
        model .date = parcel .readString();
        model .valid = (parcel .readInt() == 1);
        {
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
     * Each Integer id is preceded by a flag int; a negative flag means null and no id value
     * follows, otherwise the next int is the id.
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
     * Writes isValid as 1 or 0, then the slot-list array as -1 for null, or as its length followed
     * by a marker and a body for each element.
     */
    private void writecom_valvaro_affiliate_financialservices_Models_HomeServicesSlotResponseBeanModel(com.valvaro.affiliate.financialservices.Models.HomeServicesSlotResponseBeanModel model, android.os.Parcel parcel, int flags) {
        parcel .writeInt(((model .isValid)?(1):(0)));
        if ((model .homeServicesSlotBeanListModels) == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt((model .homeServicesSlotBeanListModels).length);
            for (com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel slotBeanListModel : (model .homeServicesSlotBeanListModels)) {
                if (slotBeanListModel == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writecom_valvaro_affiliate_financialservices_Models_HomeServicesSlotBeanListModel(slotBeanListModel, parcel, flags);
                }
            }
        }
    }

    /**
     * Defines the day layout the matching read helper consumes; reordering these writes without
     * reordering the reads corrupts every value after the change.
     */
    private void writecom_valvaro_affiliate_financialservices_Models_HomeServicesSlotBeanListModel(com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel model, android.os.Parcel parcel, int flags) {
        parcel .writeString(model .date);
        parcel .writeInt(((model .valid)?(1):(0)));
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
     * Writes the booking-time fields in the read helper's order; an id is written as -1 alone when
     * null and as 1 plus the value otherwise, so a present id takes two ints.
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
    public com.valvaro.affiliate.financialservices.Models.HomeServicesSlotResponseBeanModel getParcel() {
        return value;
    }

    /**
     * Android finds this static field by name to rebuild the wrapper; createFromParcel runs the
     * Parcel constructor, and newArray returns an array of null slots of the given size.
     */
    public static final Parcelable.Creator<com.valvaro.affiliate.financialservices.Models.HomeServicesSlotResponseBeanModel$$Parcelable> CREATOR = new Parcelable.Creator<com.valvaro.affiliate.financialservices.Models.HomeServicesSlotResponseBeanModel$$Parcelable>() {


        @Override
        public com.valvaro.affiliate.financialservices.Models.HomeServicesSlotResponseBeanModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.valvaro.affiliate.financialservices.Models.HomeServicesSlotResponseBeanModel$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.affiliate.financialservices.Models.HomeServicesSlotResponseBeanModel$$Parcelable[] newArray(int size) {
            return new com.valvaro.affiliate.financialservices.Models.HomeServicesSlotResponseBeanModel$$Parcelable[size];
        }

    }

    ;

}
