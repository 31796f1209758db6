/*
 * Wraps one Plans.Data on its own for Android parceling. A leading -1 marks null and 1 marks a
 * present value, followed by isDefault, six strings and isPicked last. readPlansData and
 * writePlansData use the same order, which also matches the Data layout inside the Plans wrapper,
 * so the two must change together.
 */
package com.valvaro.subscription.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Plans$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.subscription.models.Plans.Data>
{

    private com.valvaro.subscription.models.Plans.Data data$$0;

    /**
     * Android looks up this public static field by name when it rebuilds the wrapper, so its name
     * and modifiers must stay.
     */
    @SuppressWarnings("unused")
    public static final com.valvaro.subscription.models.Plans$Data$$Parcelable.PlansDataParcelableCreator CREATOR = new com.valvaro.subscription.models.Plans$Data$$Parcelable.PlansDataParcelableCreator();

    public Plans$Data$$Parcelable(Parcel parcel$$0) {
        // Any marker other than -1 is treated as present, and the eight fields are read.
        data$$0 = ((parcel$$0 .readInt() == -1) ?null:readPlansData(parcel$$0));
    }

    public Plans$Data$$Parcelable(com.valvaro.subscription.models.Plans.Data data$$2) {
        data$$0 = data$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        if (data$$0 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            writePlansData(data$$0, parcel$$1, flags);
        }
    }

    private com.valvaro.subscription.models.Plans.Data readPlansData(Parcel parcel$$2) {
        com.valvaro.subscription.models.Plans.Data data$$0;
        data$$0 = new com.valvaro.subscription.models.Plans.Data();
        data$$0 .isDefault = parcel$$2 .readInt();
        data$$0 .ctaText = parcel$$2 .readString();
        data$$0 .actualPrice = parcel$$2 .readString();
        data$$0 .labelText = parcel$$2 .readString();
        data$$0 .planName = parcel$$2 .readString();
        data$$0 .planId = parcel$$2 .readString();
        data$$0 .strikeoutPrice = parcel$$2 .readString();
        // isPicked comes back true only for 1; writePlansData writes 1 for true and 0 for false.
        data$$0 .isPicked = (parcel$$2 .readInt() == 1);
        return data$$0;
    }

    private void writePlansData(com.valvaro.subscription.models.Plans.Data data$$3, Parcel parcel$$4, int flags$$1) {
        // isDefault is written as its raw int, so any value set on the model survives unchanged.
        parcel$$4 .writeInt(data$$3 .isDefault);
        parcel$$4 .writeString(data$$3 .ctaText);
        parcel$$4 .writeString(data$$3 .actualPrice);
        parcel$$4 .writeString(data$$3 .labelText);
        parcel$$4 .writeString(data$$3 .planName);
        parcel$$4 .writeString(data$$3 .planId);
        parcel$$4 .writeString(data$$3 .strikeoutPrice);
        parcel$$4 .writeInt(((data$$3 .isPicked) ?1 : 0));
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android the parcel holds no file descriptors.
        return  0;
    }

    @Override
    public com.valvaro.subscription.models.Plans.Data getParcel() {
        return data$$0;
    }

    static public final class PlansDataParcelableCreator
        implements Parcelable.Creator<com.valvaro.subscription.models.Plans$Data$$Parcelable>
    {


        @Override
        public com.valvaro.subscription.models.Plans$Data$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new com.valvaro.subscription.models.Plans$Data$$Parcelable(parcel$$4);
        }

        @Override
        public com.valvaro.subscription.models.Plans$Data$$Parcelable[] newArray(int size) {
            return new com.valvaro.subscription.models.Plans$Data$$Parcelable[size];
        }

    }

}
