/*
 * Parcel codec for HomeServicesAvailabilityResponseModel and the nested slot-response, day-list
 * and booking-time models inside it. Each write method has a read twin that must consume exactly
 * the same sequence of values. Numbers go as ints, booleans as 1 or 0, and strings as they are. A
 * -1/1 marker comes before every nullable object or Integer, and a length (or -1 for null) comes
 * before every array, followed by a marker for each element. The levels are walked depth first, so
 * reordering any field has to be mirrored in both directions.
 */
package com.valvaro.affiliate.financialservices.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeServicesAvailabilityResponseModel$$Parcelable
        implements Parcelable, ParcelWrapper<com.valvaro.affiliate.financialservices.Models.HomeServicesAvailabilityResponseModel> {

    public static final com.valvaro.affiliate.financialservices.Models.HomeServicesAvailabilityResponseModel$$Parcelable.ParcelCreator CREATOR = new com.valvaro.affiliate.financialservices.Models.HomeServicesAvailabilityResponseModel$$Parcelable.ParcelCreator();
    private com.valvaro.affiliate.financialservices.Models.HomeServicesAvailabilityResponseModel homeServicesAvailabilityResponseModel;

    public HomeServicesAvailabilityResponseModel$$Parcelable(Parcel parcel) {
        // -1 means a null model was written; otherwise the marker has been consumed and the fields
        // follow.
        this.homeServicesAvailabilityResponseModel = parcel.readInt() == -1 ? null :
                readcom_valvaro_affiliate_financialservices_Models_HomeServicesAvailabilityResponseModel(parcel);
    }

    public HomeServicesAvailabilityResponseModel$$Parcelable(com.valvaro.affiliate.financialservices.Models.HomeServicesAvailabilityResponseModel homeServicesAvailabilityResponseModel) {
        this.homeServicesAvailabilityResponseModel = homeServicesAvailabilityResponseModel;
    }

    @Override
    public com.valvaro.affiliate.financialservices.Models.HomeServicesAvailabilityResponseModel getParcel() {
        return homeServicesAvailabilityResponseModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (homeServicesAvailabilityResponseModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_affiliate_financialservices_Models_HomeServicesAvailabilityResponseModel(homeServicesAvailabilityResponseModel, parcel, flags);
        }
    }

    /**
     * The order matches the writer: itemId, companyId, quantity, price, isValid, then the optional
     * slot response.
     */
    private com.valvaro.affiliate.financialservices.Models.HomeServicesAvailabilityResponseModel readcom_valvaro_affiliate_financialservices_Models_HomeServicesAvailabilityResponseModel(Parcel parcel) {
        com.valvaro.affiliate.financialservices.Models.HomeServicesAvailabilityResponseModel responseModel;
        responseModel = new com.valvaro.affiliate.financialservices.Models.HomeServicesAvailabilityResponseModel();
        responseModel.itemId = ((int) parcel.readInt());
        responseModel.companyId = ((String) parcel.readString());
        responseModel.quantity = ((int) parcel.readInt());
        responseModel.price = ((int) parcel.readInt());
        // Only 1 reads as true; the writer emits either 1 or 0.
        responseModel.isValid = parcel.readInt() == 1;
        // A -1 marker restores a null slot response without reading anything more.
        responseModel.homeServicesSlotResponseBeanModel = parcel.readInt() == -1 ? null :
                readcom_valvaro_affiliate_financialservices_Models_HomeServicesSlotResponseBeanModel(parcel);
        return responseModel;
    }

    /**
     * Reads isValid and then the day array. A count of -1 restores null, and any other count
     * allocates an array of that size in which each element has its own presence marker.
     */
    private com.valvaro.affiliate.financialservices.Models.HomeServicesSlotResponseBeanModel readcom_valvaro_affiliate_financialservices_Models_HomeServicesSlotResponseBeanModel(Parcel parcel) {
        com.valvaro.affiliate.financialservices.Models.HomeServicesSlotResponseBeanModel slotResponseBeanModel;
        slotResponseBeanModel = new com.valvaro.affiliate.financialservices.Models.HomeServicesSlotResponseBeanModel();
        slotResponseBeanModel.isValid = parcel.readInt() == 1;
        com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel[] slotBeanListModels;
        int count = parcel.readInt();
        // A negative count restores null rather than an empty array, while a count of 0 gives an
        // empty array.
        if (count < 0) {
            slotBeanListModels = null;
        } else {
            slotBeanListModels = new com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel[count];
            // For example, two days with the second one null are written as 2, 1, day fields, -1
            // and come back as a length-2 array whose second element is null.
            for (int index = 0; index < count; index++) {
                slotBeanListModels[index] = parcel.readInt() == -1 ? null :
                        readcom_valvaro_affiliate_financialservices_Models_HomeServicesSlotBeanListModel(parcel);
            }
        }
        slotResponseBeanModel.homeServicesSlotBeanListModels = slotBeanListModels;
        return slotResponseBeanModel;
    }

    /**
     * Reads date, valid, the booking-time array with the same count and marker scheme as the day
     * array, and finally isSelected, which the writer puts after the array.
     */
    private com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel readcom_valvaro_affiliate_financialservices_Models_HomeServicesSlotBeanListModel(Parcel parcel) {
        com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel slotBeanListModel;
        slotBeanListModel = new com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel();
        slotBeanListModel.date = ((String) parcel.readString());
        slotBeanListModel.valid = parcel.readInt() == 1;
        com.valvaro.affiliate.financialservices.Models.HomeServicesBookingTimeModel[] bookingTimeModels;
        int count = parcel.readInt();
        if (count < 0) {
            bookingTimeModels = null;
        } else {
            bookingTimeModels = new com.valvaro.affiliate.financialservices.Models.HomeServicesBookingTimeModel[count];
            for (int index = 0; index < count; index++) {
                bookingTimeModels[index] = parcel.readInt() == -1 ? null :
                        readcom_valvaro_affiliate_financialservices_Models_HomeServicesBookingTimeModel(parcel);
            }
        }
        slotBeanListModel.bookingCapacityList = bookingTimeModels;
        slotBeanListModel.isSelected = parcel.readInt() == 1;
        return slotBeanListModel;
    }

    /**
     * Follows the writer exactly. Each of the two Integer ids carries its own marker so that null
     * survives the round trip.
     */
    private com.valvaro.affiliate.financialservices.Models.HomeServicesBookingTimeModel readcom_valvaro_affiliate_financialservices_Models_HomeServicesBookingTimeModel(Parcel parcel) {
        com.valvaro.affiliate.financialservices.Models.HomeServicesBookingTimeModel bookingTimeModel;
        bookingTimeModel = new com.valvaro.affiliate.financialservices.Models.HomeServicesBookingTimeModel();
        bookingTimeModel.externalAddressId = ((String) parcel.readString());
        bookingTimeModel.slotEndTime = ((String) parcel.readString());
        // A negative marker means the id was null and no value int follows. For example,
        // slotEndTimeId 45 is written as 1, 45, and null as -1 alone.
        if (parcel.readInt() < 0) {
            bookingTimeModel.slotEndTimeId = null;
        } else {
            bookingTimeModel.slotEndTimeId = ((int) parcel.readInt());
        }
        bookingTimeModel.slotStartTime = ((String) parcel.readString());
        bookingTimeModel.isSelected = parcel.readInt() == 1;
        bookingTimeModel.slotId = ((String) parcel.readString());
        // slotStartTimeId uses the same marker scheme as slotEndTimeId.
        if (parcel.readInt() < 0) {
            bookingTimeModel.slotStartTimeId = null;
        } else {
            bookingTimeModel.slotStartTimeId = ((int) parcel.readInt());
        }
        bookingTimeModel.servicesId = ((String) parcel.readString());
        bookingTimeModel.capacity = ((String) parcel.readString());
        return bookingTimeModel;
    }

    /**
     * Mirrors the top-level read method; the slot response is preceded by -1 when absent or 1 when
     * present.
     */
    private void writecom_valvaro_affiliate_financialservices_Models_HomeServicesAvailabilityResponseModel(com.valvaro.affiliate.financialservices.Models.HomeServicesAvailabilityResponseModel responseModel, Parcel parcel, int flags) {
        parcel.writeInt(responseModel.itemId);
        parcel.writeString(responseModel.companyId);
        parcel.writeInt(responseModel.quantity);
        parcel.writeInt(responseModel.price);
        // The boolean is stored as 1 or 0 because the reader compares against 1.
        parcel.writeInt(responseModel.isValid ? 1 : 0);
        if (responseModel.homeServicesSlotResponseBeanModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_affiliate_financialservices_Models_HomeServicesSlotResponseBeanModel(responseModel.homeServicesSlotResponseBeanModel, parcel, flags);
        }
    }

    /**
     * Writes isValid, then the day array as its length (or -1 for null). Each element gets a 1 or
     * -1 marker so that null entries keep their positions.
     */
    private void writecom_valvaro_affiliate_financialservices_Models_HomeServicesSlotResponseBeanModel(com.valvaro.affiliate.financialservices.Models.HomeServicesSlotResponseBeanModel slotResponseBeanModel, Parcel parcel, int flags) {
        parcel.writeInt(slotResponseBeanModel.isValid ? 1 : 0);
        if (slotResponseBeanModel.homeServicesSlotBeanListModels == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(slotResponseBeanModel.homeServicesSlotBeanListModels.length);
            for (com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel slotBeanListModel : slotResponseBeanModel.homeServicesSlotBeanListModels) {
                if (slotBeanListModel == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_valvaro_affiliate_financialservices_Models_HomeServicesSlotBeanListModel(slotBeanListModel, parcel, flags);
                }
            }
        }
    }

    /**
     * isSelected is written after the booking-time array, and the reader expects it in that
     * position.
     */
    private void writecom_valvaro_affiliate_financialservices_Models_HomeServicesSlotBeanListModel(com.valvaro.affiliate.financialservices.Models.HomeServicesSlotBeanListModel slotBeanListModel, Parcel parcel, int flags) {
        parcel.writeString(slotBeanListModel.date);
        parcel.writeInt(slotBeanListModel.valid ? 1 : 0);
        if (slotBeanListModel.bookingCapacityList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(slotBeanListModel.bookingCapacityList.length);
            for (com.valvaro.affiliate.financialservices.Models.HomeServicesBookingTimeModel bookingTimeModel : slotBeanListModel.bookingCapacityList) {
                if (bookingTimeModel == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_valvaro_affiliate_financialservices_Models_HomeServicesBookingTimeModel(bookingTimeModel, parcel, flags);
                }
            }
        }
        parcel.writeInt(slotBeanListModel.isSelected ? 1 : 0);
    }

    /**
     * Parcel strings carry their own null state, so the strings are written directly. Only the
     * Integer ids need explicit markers, and they are unboxed only after the null check.
     */
    private void writecom_valvaro_affiliate_financialservices_Models_HomeServicesBookingTimeModel(com.valvaro.affiliate.financialservices.Models.HomeServicesBookingTimeModel bookingTimeModel, Parcel parcel, int flags) {
        parcel.writeString(bookingTimeModel.externalAddressId);
        parcel.writeString(bookingTimeModel.slotEndTime);
        if (bookingTimeModel.slotEndTimeId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(((int) bookingTimeModel.slotEndTimeId));
        }
        parcel.writeString(bookingTimeModel.slotStartTime);
        parcel.writeInt(bookingTimeModel.isSelected ? 1 : 0);
        parcel.writeString(bookingTimeModel.slotId);
        if (bookingTimeModel.slotStartTimeId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(((int) bookingTimeModel.slotStartTimeId));
        }
        parcel.writeString(bookingTimeModel.servicesId);
        parcel.writeString(bookingTimeModel.capacity);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild the wrapper and newArray to allocate typed arrays.
     */
    public static final class ParcelCreator
            implements Creator<com.valvaro.affiliate.financialservices.Models.HomeServicesAvailabilityResponseModel$$Parcelable> {

        @Override
        public com.valvaro.affiliate.financialservices.Models.HomeServicesAvailabilityResponseModel$$Parcelable createFromParcel(Parcel parcel) {
            return new com.valvaro.affiliate.financialservices.Models.HomeServicesAvailabilityResponseModel$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.affiliate.financialservices.Models.HomeServicesAvailabilityResponseModel$$Parcelable[] newArray(int size) {
            return new com.valvaro.affiliate.financialservices.Models.HomeServicesAvailabilityResponseModel$$Parcelable[size];
        }
    }
}
