/*
 * Carries a HomeServicesBookingTimeModel across an Android Parcel, first writing a presence marker
 * and then each field in one fixed order. The Parcel constructor, used by CREATOR, reads the
 * fields back in that same order, and writeToParcel emits them through the private write helper.
 * Nullable Integer ids take a marker int, followed by the value only when one is present, so the
 * read and write helpers must stay in step field by field. getParcel returns the wrapped model.
 */
package com.valvaro.affiliate.financialservices.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeServicesBookingTimeModel$$Parcelable implements Parcelable, ParcelWrapper<HomeServicesBookingTimeModel> {

    /**
     * The wrapped model. It may be null, which is sent as a lone -1 marker.
     */
    private HomeServicesBookingTimeModel homeServicesBookingTimeModel;

    /**
     * Android calls this to rebuild wrappers from a parcel, and createFromParcel simply hands off
     * to the Parcel constructor.
     */
    public static final Parcelable.Creator<HomeServicesBookingTimeModel$$Parcelable> CREATOR = new Creator<HomeServicesBookingTimeModel$$Parcelable>() {
        @Override
        public HomeServicesBookingTimeModel$$Parcelable createFromParcel(Parcel parcel) {
            return new HomeServicesBookingTimeModel$$Parcelable(parcel);
        }

        @Override
        public HomeServicesBookingTimeModel$$Parcelable[] newArray(int size) {
            return new HomeServicesBookingTimeModel$$Parcelable[size];
        }
    };

    public HomeServicesBookingTimeModel$$Parcelable(Parcel parcel) {
        // This marker is the one writeToParcel puts first: -1 means a null model and no field
        // data, while any other value means the fields follow.
        homeServicesBookingTimeModel = parcel.readInt() == -1 ? null : readcom_valvaro_affiliate_financialservices_Models_HomeServicesBookingTimeModel(parcel);
    }

    public HomeServicesBookingTimeModel$$Parcelable(HomeServicesBookingTimeModel model) {
        homeServicesBookingTimeModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (homeServicesBookingTimeModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_affiliate_financialservices_Models_HomeServicesBookingTimeModel(homeServicesBookingTimeModel, parcel, flags);
        }
    }

    /**
     * Parcel data carries no field names, so these reads must match the write helper's order
     * exactly; one swapped read would shift every later value.
     */
    private com.valvaro.affiliate.financialservices.Models.HomeServicesBookingTimeModel readcom_valvaro_affiliate_financialservices_Models_HomeServicesBookingTimeModel(Parcel parcel) {
        com.valvaro.affiliate.financialservices.Models.HomeServicesBookingTimeModel model = new com.valvaro.affiliate.financialservices.Models.HomeServicesBookingTimeModel();
        model.externalAddressId = parcel.readString();
        model.slotEndTime = parcel.readString();
        // a negative marker means the value was written as null
        int slotEndTimeIdMarker = parcel.readInt();
        // If 1 then 42 was written, this yields 42. After a -1 no value int was written, so none
        // may be read.
        model.slotEndTimeId = slotEndTimeIdMarker < 0 ? null : parcel.readInt();
        model.slotStartTime = parcel.readString();
        // The flag travels as 1 or 0, and any value other than 1 reads back as false.
        model.isSelected = parcel.readInt() == 1;
        model.slotId = parcel.readString();
        int slotStartTimeIdMarker = parcel.readInt();
        model.slotStartTimeId = slotStartTimeIdMarker < 0 ? null : parcel.readInt();
        model.servicesId = parcel.readString();
        model.capacity = parcel.readString();
        return model;
    }

    private void writecom_valvaro_affiliate_financialservices_Models_HomeServicesBookingTimeModel(com.valvaro.affiliate.financialservices.Models.HomeServicesBookingTimeModel model, Parcel parcel, int flags) {
        parcel.writeString(model.externalAddressId);
        parcel.writeString(model.slotEndTime);
        // A null id is written as -1 alone, and a non-null id as 1 followed by the value, so the
        // reader knows whether a second int follows.
        if (model.slotEndTimeId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(model.slotEndTimeId);
        }
        parcel.writeString(model.slotStartTime);
        parcel.writeInt(model.isSelected ? 1 : 0);
        parcel.writeString(model.slotId);
        if (model.slotStartTimeId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(model.slotStartTimeId);
        }
        parcel.writeString(model.servicesId);
        parcel.writeString(model.capacity);
    }

    @Override
    public int describeContents() {
        // Returning 0 reports no special objects such as file descriptors in the written data.
        return 0;
    }

    @Override
    public HomeServicesBookingTimeModel getParcel() {
        // The result is null when a null model was wrapped or a -1 marker was read.
        return homeServicesBookingTimeModel;
    }

}
