/*
 * Carries a BusUserCommunicationModel, a customer id plus one nested set of contact details,
 * through an Android Parcel. writeToParcel writes a presence marker, then the customer id string,
 * then a second marker and, if the details are present, seven detail strings. The Parcel
 * constructor and the private readers consume the same sequence. Every detail field is a string,
 * so the only ints in the layout are the two markers.
 */
package com.valvaro.bus.mvp.model.travellerDetails;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusUserCommunicationModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bus.mvp.model.travellerDetails.BusUserCommunicationModel>
{

    /**
     * Wrapped model; it may be null, which is sent as a single -1.
     */
    private com.valvaro.bus.mvp.model.travellerDetails.BusUserCommunicationModel busUserCommunicationModel;
    public final static BusUserCommunicationModel$$Parcelable.CommunicationModelCreator CREATOR = new BusUserCommunicationModel$$Parcelable.CommunicationModelCreator();

    public BusUserCommunicationModel$$Parcelable(Parcel parcel) {
        // Only -1 means null; any other marker leads to reading customerId and then the details.
        this.busUserCommunicationModel = ((parcel .readInt() == -1)?null:readcom_valvaro_bus_mvp_model_travellerDetails_BusUserCommunicationModel(parcel));
    }

    public BusUserCommunicationModel$$Parcelable(com.valvaro.bus.mvp.model.travellerDetails.BusUserCommunicationModel model) {
        this.busUserCommunicationModel = model;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes -1 for a null model, or 1 followed by the model body, matching the constructor's
        // check.
        if (busUserCommunicationModel == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writecom_valvaro_bus_mvp_model_travellerDetails_BusUserCommunicationModel(busUserCommunicationModel, parcel, flags);
        }
    }

    /**
     * Reads customerId first and then the details marker, mirroring the order of the model writer
     * below.
     */
    private com.valvaro.bus.mvp.model.travellerDetails.BusUserCommunicationModel readcom_valvaro_bus_mvp_model_travellerDetails_BusUserCommunicationModel(Parcel parcel) {
        com.valvaro.bus.mvp.model.travellerDetails.BusUserCommunicationModel model = new com.valvaro.bus.mvp.model.travellerDetails.BusUserCommunicationModel();
        model .customerId = parcel .readString();
        // A -1 marker restores null details, so a model with no data block round-trips with only
        // its customer id.
        model .userCommunicationDetails = ((parcel .readInt() == -1)?null:readcom_valvaro_bus_mvp_model_travellerDetails_BusUserCommunicationModel$UserCommunicationDetails(parcel));
        return model;
    }

    /**
     * Reads seven strings in the fixed order firstName, lastName, gender, mobile, id, email, age;
     * here gender, id and age are strings, unlike in the Traveller model.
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
     * Writes the customer id, then -1 or 1 for the nested details and, when present, their seven
     * strings; a model with null details emits just the id and -1.
     */
    private void writecom_valvaro_bus_mvp_model_travellerDetails_BusUserCommunicationModel(com.valvaro.bus.mvp.model.travellerDetails.BusUserCommunicationModel model, Parcel parcel, int flags) {
        parcel .writeString(model .customerId);
        if (model .userCommunicationDetails == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writecom_valvaro_bus_mvp_model_travellerDetails_BusUserCommunicationModel$UserCommunicationDetails(model .userCommunicationDetails, parcel, flags);
        }
    }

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
    public com.valvaro.bus.mvp.model.travellerDetails.BusUserCommunicationModel getParcel() {
        return busUserCommunicationModel;
    }

    /**
     * Android reaches this creator through CREATOR to rebuild the wrapper or to allocate arrays of
     * it.
     */
    public static final class CommunicationModelCreator
        implements Parcelable.Creator<BusUserCommunicationModel$$Parcelable>
    {


        @Override
        public BusUserCommunicationModel$$Parcelable createFromParcel(Parcel parcel) {
            return new BusUserCommunicationModel$$Parcelable(parcel);
        }

        @Override
        public BusUserCommunicationModel$$Parcelable[] newArray(int size) {
            return new BusUserCommunicationModel$$Parcelable[size] ;
        }

    }

}
