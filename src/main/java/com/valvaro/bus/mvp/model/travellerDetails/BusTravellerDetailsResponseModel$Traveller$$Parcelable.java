/*
 * Carries a single BusTravellerDetailsResponseModel.Traveller through an Android Parcel on its
 * own, outside any response list. writeToParcel emits a presence marker and then the private
 * writer's fields. The Parcel constructor checks the marker and calls the private reader, which
 * must consume the same sequence. The field sequence matches the Traveller section inside the
 * response model's parcel.
 */
package com.valvaro.bus.mvp.model.travellerDetails;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusTravellerDetailsResponseModel$Traveller$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bus.mvp.model.travellerDetails.BusTravellerDetailsResponseModel.Traveller>
{

    /**
     * Wrapped traveller; it may be null, which is sent as a lone -1.
     */
    private com.valvaro.bus.mvp.model.travellerDetails.BusTravellerDetailsResponseModel.Traveller traveller;
    public final static BusTravellerDetailsResponseModel$Traveller$$Parcelable.TravellerCreator CREATOR = new BusTravellerDetailsResponseModel$Traveller$$Parcelable.TravellerCreator();

    public BusTravellerDetailsResponseModel$Traveller$$Parcelable(Parcel parcel) {
        // An exact -1 gives null; otherwise the ten traveller fields are read.
        this.traveller = ((parcel .readInt() == -1)?null:readcom_valvaro_bus_mvp_model_travellerDetails_BusTravellerDetailsResponseModel$Traveller(parcel));
    }

    public BusTravellerDetailsResponseModel$Traveller$$Parcelable(com.valvaro.bus.mvp.model.travellerDetails.BusTravellerDetailsResponseModel.Traveller traveller) {
        this.traveller = traveller;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes -1 for null, or 1 before the body, pairing with the check in the Parcel
        // constructor.
        if (traveller == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writecom_valvaro_bus_mvp_model_travellerDetails_BusTravellerDetailsResponseModel$Traveller(traveller, parcel, flags);
        }
    }

    /**
     * Reads lName, salutationDisplay, fName, gender, mobile, self, id, salutation, age and email
     * in that order; swapping any two reads would shift every later value onto the wrong field.
     */
    private com.valvaro.bus.mvp.model.travellerDetails.BusTravellerDetailsResponseModel.Traveller readcom_valvaro_bus_mvp_model_travellerDetails_BusTravellerDetailsResponseModel$Traveller(Parcel parcel) {
        int idFlag;
        com.valvaro.bus.mvp.model.travellerDetails.BusTravellerDetailsResponseModel.Traveller result = new com.valvaro.bus.mvp.model.travellerDetails.BusTravellerDetailsResponseModel.Traveller();
        result .lName = parcel .readString();
        result .salutationDisplay = parcel .readString();
        result .fName = parcel .readString();
        result .gender = parcel .readInt();
        result .mobile = parcel .readString();
        result .self = parcel .readInt();
        // a negative marker means the id was null; otherwise the value follows
        idFlag = parcel .readInt();
        if (idFlag < 0) {
            result .id = null;
        } else {
            result .id = parcel .readInt();
        }
        result .salutation = parcel .readString();
        result .age = parcel .readInt();
        result .email = parcel .readString();
        return result;
    }

    /**
     * Writes each field in the reader's order; the nullable Integer id gets a marker first, so a
     * traveller with id 7 emits 1 then 7, and one with no id emits just -1.
     */
    private void writecom_valvaro_bus_mvp_model_travellerDetails_BusTravellerDetailsResponseModel$Traveller(com.valvaro.bus.mvp.model.travellerDetails.BusTravellerDetailsResponseModel.Traveller value, Parcel parcel, int flags) {
        parcel .writeString(value .lName);
        parcel .writeString(value .salutationDisplay);
        parcel .writeString(value .fName);
        parcel .writeInt(value .gender);
        parcel .writeString(value .mobile);
        parcel .writeInt(value .self);
        if (value .id == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(value .id);
        }
        parcel .writeString(value .salutation);
        parcel .writeInt(value .age);
        parcel .writeString(value .email);
    }

    @Override
    public com.valvaro.bus.mvp.model.travellerDetails.BusTravellerDetailsResponseModel.Traveller getParcel() {
        return traveller;
    }

    /**
     * Android reaches this creator through the static CREATOR field when it unparcels this
     * wrapper.
     */
    public static final class TravellerCreator
        implements Parcelable.Creator<BusTravellerDetailsResponseModel$Traveller$$Parcelable>
    {


        @Override
        public BusTravellerDetailsResponseModel$Traveller$$Parcelable createFromParcel(Parcel parcel) {
            return new BusTravellerDetailsResponseModel$Traveller$$Parcelable(parcel);
        }

        @Override
        public BusTravellerDetailsResponseModel$Traveller$$Parcelable[] newArray(int size) {
            return new BusTravellerDetailsResponseModel$Traveller$$Parcelable[size] ;
        }

    }

}
