/*
 * Turns a BusTravellerDetailsResponseModel and its list of Traveller entries into an Android
 * Parcel and back, using a fixed sequence of int and string writes. writeToParcel and the Parcel
 * constructor each begin with a presence marker, then hand off to a private model writer or
 * reader. That writer or reader calls the Traveller writer or reader once for each list element. A
 * Parcel carries no field names, so both sides must walk the fields in exactly the same order;
 * changing one side alone shifts every later value onto the wrong field.
 */
package com.valvaro.bus.mvp.model.travellerDetails;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class BusTravellerDetailsResponseModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bus.mvp.model.travellerDetails.BusTravellerDetailsResponseModel>
{

    /**
     * Wrapped model; it may be null, in which case it travels as a single -1 marker.
     */
    private com.valvaro.bus.mvp.model.travellerDetails.BusTravellerDetailsResponseModel busTravellerDetailsResponseModel;
    /**
     * Android looks up this static field by the exact name CREATOR when unparcelling, so the name
     * must not change.
     */
    public final static BusTravellerDetailsResponseModel$$Parcelable.ResponseModelCreator CREATOR = new BusTravellerDetailsResponseModel$$Parcelable.ResponseModelCreator();

    public BusTravellerDetailsResponseModel$$Parcelable(Parcel parcel) {
        // Only an exact -1 marker gives null; any other value, such as the 1 the writer emits,
        // means the model body follows.
        this.busTravellerDetailsResponseModel = ((parcel .readInt() == -1)?null:readcom_valvaro_bus_mvp_model_travellerDetails_BusTravellerDetailsResponseModel(parcel));
    }

    public BusTravellerDetailsResponseModel$$Parcelable(com.valvaro.bus.mvp.model.travellerDetails.BusTravellerDetailsResponseModel model) {
        this.busTravellerDetailsResponseModel = model;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes -1 for a null model and 1 before a present one, matching the check in the Parcel
        // constructor.
        if (busTravellerDetailsResponseModel == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writecom_valvaro_bus_mvp_model_travellerDetails_BusTravellerDetailsResponseModel(busTravellerDetailsResponseModel, parcel, flags);
        }
    }

    /**
     * Rebuilds the model in writer order: the traveller count, each traveller behind its own
     * marker, the error flag as an int, then the error message.
     */
    private com.valvaro.bus.mvp.model.travellerDetails.BusTravellerDetailsResponseModel readcom_valvaro_bus_mvp_model_travellerDetails_BusTravellerDetailsResponseModel(Parcel parcel) {
        int size;
        List<com.valvaro.bus.mvp.model.travellerDetails.BusTravellerDetailsResponseModel.Traveller> list;
        boolean errorFlag;
        com.valvaro.bus.mvp.model.travellerDetails.BusTravellerDetailsResponseModel model = new com.valvaro.bus.mvp.model.travellerDetails.BusTravellerDetailsResponseModel();
        size = parcel .readInt();
        // A negative count restores a null list, while a count of 0 restores an empty list, so
        // null and empty stay distinct across the round trip.
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<com.valvaro.bus.mvp.model.travellerDetails.BusTravellerDetailsResponseModel.Traveller>();
            for (int i = 0; (i <size); i ++) {
                com.valvaro.bus.mvp.model.travellerDetails.BusTravellerDetailsResponseModel.Traveller traveller;
                // Each element carries its own marker, so null entries keep their position; for
                // example, a count of 2 followed by markers 1 and -1 gives a list of one traveller
                // and one null.
                if (parcel .readInt() == -1) {
                    traveller = null;
                } else {
                    traveller = readcom_valvaro_bus_mvp_model_travellerDetails_BusTravellerDetailsResponseModel$Traveller(parcel);
                }
                list .add(traveller);
            }
        }
        model .travellers = list;
        // Only the value 1 becomes true; the writer emits 1 or 0.
        errorFlag = (parcel .readInt() == 1);
        model .errorFlag = errorFlag;
        model .errorMsg = parcel .readString();
        return model;
    }

    /**
     * Reads the ten Traveller fields in the order the Traveller writer below emits them; the id
     * takes one or two ints depending on its marker.
     */
    private com.valvaro.bus.mvp.model.travellerDetails.BusTravellerDetailsResponseModel.Traveller readcom_valvaro_bus_mvp_model_travellerDetails_BusTravellerDetailsResponseModel$Traveller(Parcel parcel) {
        int idFlag;
        com.valvaro.bus.mvp.model.travellerDetails.BusTravellerDetailsResponseModel.Traveller traveller = new com.valvaro.bus.mvp.model.travellerDetails.BusTravellerDetailsResponseModel.Traveller();
        traveller .lName = parcel .readString();
        traveller .salutationDisplay = parcel .readString();
        traveller .fName = parcel .readString();
        traveller .gender = parcel .readInt();
        traveller .mobile = parcel .readString();
        traveller .self = parcel .readInt();
        // a negative marker means the id was null; otherwise the value follows
        idFlag = parcel .readInt();
        if (idFlag < 0) {
            traveller .id = null;
        } else {
            traveller .id = parcel .readInt();
        }
        traveller .salutation = parcel .readString();
        traveller .age = parcel .readInt();
        traveller .email = parcel .readString();
        return traveller;
    }

    /**
     * Writes the traveller count (or -1 for a null list), then one marker and body per element,
     * then the flag and message; the reader above consumes exactly this sequence.
     */
    private void writecom_valvaro_bus_mvp_model_travellerDetails_BusTravellerDetailsResponseModel(com.valvaro.bus.mvp.model.travellerDetails.BusTravellerDetailsResponseModel model, Parcel parcel, int flags) {
        if (model .travellers == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(model .travellers.size());
            for (com.valvaro.bus.mvp.model.travellerDetails.BusTravellerDetailsResponseModel.Traveller traveller : model .travellers) {
                if (traveller == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writecom_valvaro_bus_mvp_model_travellerDetails_BusTravellerDetailsResponseModel$Traveller(traveller, parcel, flags);
                }
            }
        }
        parcel .writeInt(model .errorFlag ? 1 : 0);
        parcel .writeString(model .errorMsg);
    }

    /**
     * The field order here defines the Traveller layout inside this parcel and must stay in step
     * with the Traveller reader above.
     */
    private void writecom_valvaro_bus_mvp_model_travellerDetails_BusTravellerDetailsResponseModel$Traveller(com.valvaro.bus.mvp.model.travellerDetails.BusTravellerDetailsResponseModel.Traveller traveller, Parcel parcel, int flags) {
        parcel .writeString(traveller .lName);
        parcel .writeString(traveller .salutationDisplay);
        parcel .writeString(traveller .fName);
        parcel .writeInt(traveller .gender);
        parcel .writeString(traveller .mobile);
        parcel .writeInt(traveller .self);
        // A null id writes only -1; a present id writes 1 and then the value, so id 42 takes two
        // ints, 1 and 42.
        if (traveller .id == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(traveller .id);
        }
        parcel .writeString(traveller .salutation);
        parcel .writeInt(traveller .age);
        parcel .writeString(traveller .email);
    }

    @Override
    public com.valvaro.bus.mvp.model.travellerDetails.BusTravellerDetailsResponseModel getParcel() {
        return busTravellerDetailsResponseModel;
    }

    /**
     * Android calls this creator through CREATOR to rebuild wrappers from a Parcel or to size
     * arrays of them.
     */
    public static final class ResponseModelCreator
        implements Parcelable.Creator<BusTravellerDetailsResponseModel$$Parcelable>
    {


        @Override
        public BusTravellerDetailsResponseModel$$Parcelable createFromParcel(Parcel parcel) {
            return new BusTravellerDetailsResponseModel$$Parcelable(parcel);
        }

        @Override
        public BusTravellerDetailsResponseModel$$Parcelable[] newArray(int size) {
            return new BusTravellerDetailsResponseModel$$Parcelable[size] ;
        }

    }

}
