/*
 * Wraps a BaseAddressFormScreenModel so it can travel through an Android Parcel: writeToParcel
 * writes a presence marker and then the six address strings, and the Parcel constructor, reached
 * through CREATOR, reads the marker and the strings back in the same order. getParcel hands back
 * the wrapped model, which may be null.
 */
package com.zalreto.location.component.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BaseAddressFormScreenModel$$Parcelable
implements Parcelable,
           ParcelWrapper<com.zalreto.location.component.model.BaseAddressFormScreenModel>
{

    private com.zalreto.location.component.model.BaseAddressFormScreenModel model;
    public final static com.zalreto.location.component.model.BaseAddressFormScreenModel$$Parcelable.ParcelableCreator CREATOR = new com.zalreto.location.component.model.BaseAddressFormScreenModel$$Parcelable.ParcelableCreator();

    public BaseAddressFormScreenModel$$Parcelable(Parcel parcel) {
        // A -1 marker means the writer had a null model; any other int means six strings follow.
        model = ((parcel.readInt() == -1)?null:readcom_zalreto_location_component_model_BaseAddressFormScreenModel(parcel));
    }

    public BaseAddressFormScreenModel$$Parcelable(com.zalreto.location.component.model.BaseAddressFormScreenModel model) {
        this.model = model;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The int written first lets the reader tell a null model from an empty one; 1 marks
        // presence.
        if (model == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_zalreto_location_component_model_BaseAddressFormScreenModel(model, parcel, flags);
        }
    }

    /**
     * Field order here must match the write order below exactly, because Parcel strings are read
     * by position; swapping two lines would put, say, the tag into the landmark.
     */
    private com.zalreto.location.component.model.BaseAddressFormScreenModel readcom_zalreto_location_component_model_BaseAddressFormScreenModel(Parcel parcel) {
        com.zalreto.location.component.model.BaseAddressFormScreenModel baseAddressFormScreenModel = new com.zalreto.location.component.model.BaseAddressFormScreenModel();
        baseAddressFormScreenModel.otherAddressText = parcel.readString();
        baseAddressFormScreenModel.addressStreetLocality = parcel.readString();
        baseAddressFormScreenModel.addressBuildingFlatName = parcel.readString();
        baseAddressFormScreenModel.addressTag = parcel.readString();
        baseAddressFormScreenModel.addressLandmark = parcel.readString();
        baseAddressFormScreenModel.addressName = parcel.readString();
        return baseAddressFormScreenModel;
    }

    /**
     * Null fields survive the round trip, since Parcel.writeString accepts null and readString
     * returns it.
     */
    private void writecom_zalreto_location_component_model_BaseAddressFormScreenModel(com.zalreto.location.component.model.BaseAddressFormScreenModel model, Parcel parcel, int flags) {
        parcel.writeString(model.otherAddressText);
        parcel.writeString(model.addressStreetLocality);
        parcel.writeString(model.addressBuildingFlatName);
        parcel.writeString(model.addressTag);
        parcel.writeString(model.addressLandmark);
        parcel.writeString(model.addressName);
    }

    /**
     * Zero: the content holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public com.zalreto.location.component.model.BaseAddressFormScreenModel getParcel() {
        return model;
    }

    /**
     * Android uses this CREATOR to rebuild the wrapper when unparcelling; newArray only allocates
     * an array of nulls.
     */
    static public final class ParcelableCreator
        implements Parcelable.Creator<com.zalreto.location.component.model.BaseAddressFormScreenModel$$Parcelable>
    {


        public com.zalreto.location.component.model.BaseAddressFormScreenModel$$Parcelable createFromParcel(Parcel parcel) {
            return new com.zalreto.location.component.model.BaseAddressFormScreenModel$$Parcelable(parcel);
        }

        public com.zalreto.location.component.model.BaseAddressFormScreenModel$$Parcelable[] newArray(int size) {
            return new com.zalreto.location.component.model.BaseAddressFormScreenModel$$Parcelable[size];
        }
    }

}
