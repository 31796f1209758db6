/*
 * Carries a standalone BusUserCommunicationModel.UserCommunicationDetails through an Android
 * Parcel. writeToParcel emits a presence marker and then seven strings through the private writer.
 * The Parcel constructor checks the marker, and the private reader takes the strings back in the
 * same order. This layout is the same as the details section nested inside the
 * BusUserCommunicationModel parcel.
 */
package com.valvaro.bus.mvp.model.travellerDetails;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusUserCommunicationModel$UserCommunicationDetails$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bus.mvp.model.travellerDetails.BusUserCommunicationModel.UserCommunicationDetails>
{

    /**
     * Wrapped details; null travels as a lone -1.
     */
    private com.valvaro.bus.mvp.model.travellerDetails.BusUserCommunicationModel.UserCommunicationDetails userCommunicationDetails;
    public final static BusUserCommunicationModel$UserCommunicationDetails$$Parcelable.CommunicationDetailsCreator CREATOR = new BusUserCommunicationModel$UserCommunicationDetails$$Parcelable.CommunicationDetailsCreator();

    public BusUserCommunicationModel$UserCommunicationDetails$$Parcelable(Parcel parcel) {
        // An exact -1 gives null; otherwise all seven strings are read.
        this.userCommunicationDetails = ((parcel .readInt() == -1)?null:readcom_valvaro_bus_mvp_model_travellerDetails_BusUserCommunicationModel$UserCommunicationDetails(parcel));
    }

    public BusUserCommunicationModel$UserCommunicationDetails$$Parcelable(com.valvaro.bus.mvp.model.travellerDetails.BusUserCommunicationModel.UserCommunicationDetails details) {
        this.userCommunicationDetails = details;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes -1 for null, or 1 before the body, which the Parcel constructor checks.
        if (userCommunicationDetails == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writecom_valvaro_bus_mvp_model_travellerDetails_BusUserCommunicationModel$UserCommunicationDetails(userCommunicationDetails, parcel, flags);
        }
    }

    /**
     * Reads firstName, lastName, gender, mobile, id, email and age as strings; each readString
     * must line up with one writeString below, or later fields take the wrong values.
     */
    private com.valvaro.bus.mvp.model.travellerDetails.BusUserCommunicationModel.UserCommunicationDetails readcom_valvaro_bus_mvp_model_travellerDetails_BusUserCommunicationModel$UserCommunicationDetails(Parcel parcel) {
        com.valvaro.bus.mvp.model.travellerDetails.BusUserCommunicationModel.UserCommunicationDetails details = new com.valvaro.bus.mvp.model.travellerDetails.BusUserCommunicationModel.UserCommunicationDetails();
        details .firstName = parcel .readString();
        details .lastName = parcel .readString();
        details .gender = parcel .readString();
        details .mobile = parcel .readString();
        details .id = parcel .readString();
        details .email = parcel .readString();
        details .age = parcel .readString();
        return details;
    }

    /**
     * Emits the seven strings in reader order; null fields need no marker of their own, because
     * Parcel string writes and reads carry null themselves.
     */
    private void writecom_valvaro_bus_mvp_model_travellerDetails_BusUserCommunicationModel$UserCommunicationDetails(com.valvaro.bus.mvp.model.travellerDetails.BusUserCommunicationModel.UserCommunicationDetails details, Parcel parcel, int flags) {
        parcel .writeString(details .firstName);
        parcel .writeString(details .lastName);
        parcel .writeString(details .gender);
        parcel .writeString(details .mobile);
        parcel .writeString(details .id);
        parcel .writeString(details .email);
        parcel .writeString(details .age);
    }

    @Override
    public com.valvaro.bus.mvp.model.travellerDetails.BusUserCommunicationModel.UserCommunicationDetails getParcel() {
        return userCommunicationDetails;
    }

    /**
     * Android finds this creator through CREATOR when it unparcels this wrapper.
     */
    public static final class CommunicationDetailsCreator
        implements Parcelable.Creator<BusUserCommunicationModel$UserCommunicationDetails$$Parcelable>
    {


        @Override
        public BusUserCommunicationModel$UserCommunicationDetails$$Parcelable createFromParcel(Parcel parcel) {
            return new BusUserCommunicationModel$UserCommunicationDetails$$Parcelable(parcel);
        }

        @Override
        public BusUserCommunicationModel$UserCommunicationDetails$$Parcelable[] newArray(int size) {
            return new BusUserCommunicationModel$UserCommunicationDetails$$Parcelable[size] ;
        }

    }

}
