/*
 * Carries a HomeServicesListIntentModel through an Android Parcel by writing a presence flag
 * followed by its five string fields, then rebuilding the model from the same sequence. Android
 * recreates the wrapper through the static CREATOR, whose ParcelCreator calls the Parcel
 * constructor. Parceler code uses the model constructor and getParcel. A Parcel stores values
 * without names, so the write helper and the read helper must list the same fields in the same
 * order. A field added to or moved in one helper needs the same change in the other.
 */
package com.valvaro.homeservices.homeservices.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeServicesListIntentModel$$Parcelable implements Parcelable, ParcelWrapper<HomeServicesListIntentModel> {

    public static final ParcelCreator CREATOR = new ParcelCreator();

    private HomeServicesListIntentModel homeServicesListIntentModel;

    /**
     * Rebuilds the model from a Parcel that writeToParcel filled. The leading int chooses between
     * a null model and a full read of the five strings.
     */
    public HomeServicesListIntentModel$$Parcelable(Parcel parcel) {
        // -1 marks a null model
        homeServicesListIntentModel = parcel.readInt() == -1 ?
                                      null : readHomeServicesListIntentModel(parcel);
    }

    public HomeServicesListIntentModel$$Parcelable(HomeServicesListIntentModel homeServicesListIntentModel) {
        this.homeServicesListIntentModel = homeServicesListIntentModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The -1 or 1 flag must come before the fields, because the Parcel constructor reads it
        // first to decide whether any fields follow.
        if (homeServicesListIntentModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeHomeServicesListIntentModel(homeServicesListIntentModel, parcel, flags);
        }
    }

    /**
     * Only screenType is declared in HomeServicesListIntentModel itself, so the other four fields
     * read here come from its superclass. The read order mirrors writeHomeServicesListIntentModel
     * exactly.
     */
    private HomeServicesListIntentModel readHomeServicesListIntentModel(Parcel parcel) {
        HomeServicesListIntentModel homeServicesListIntentModel = new HomeServicesListIntentModel();
        homeServicesListIntentModel.screenType = parcel.readString();
        homeServicesListIntentModel.superCategoryId = parcel.readString();
        homeServicesListIntentModel.isLanding = parcel.readString();
        homeServicesListIntentModel.id = parcel.readString();
        homeServicesListIntentModel.type = parcel.readString();
        return homeServicesListIntentModel;
    }

    /**
     * The write order here must match the read order in readHomeServicesListIntentModel.
     */
    private void writeHomeServicesListIntentModel(HomeServicesListIntentModel homeServicesListIntentModel, Parcel parcel, int flags) {
        parcel.writeString(homeServicesListIntentModel.screenType);
        parcel.writeString(homeServicesListIntentModel.superCategoryId);
        parcel.writeString(homeServicesListIntentModel.isLanding);
        parcel.writeString(homeServicesListIntentModel.id);
        parcel.writeString(homeServicesListIntentModel.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HomeServicesListIntentModel getParcel() {
        return homeServicesListIntentModel;
    }

    public static final class ParcelCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return create(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public HomeServicesListIntentModel$$Parcelable create(Parcel parcel) {
            return new HomeServicesListIntentModel$$Parcelable(parcel);
        }

        public HomeServicesListIntentModel$$Parcelable[] createArray(int size) {
            return new HomeServicesListIntentModel$$Parcelable[size];
        }
    }
}
