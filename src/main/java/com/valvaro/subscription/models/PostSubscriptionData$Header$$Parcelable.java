/*
 * Wraps a single PostSubscriptionData.Header for Android parceling. A leading -1 stands for null
 * and 1 for a present value, which is followed by subtitle, icon and title as strings.
 * readPostSubscriptionDataHeader and writePostSubscriptionDataHeader keep this order, the same one
 * the PostSubscriptionData wrapper uses for its nested Header, so both need matching changes.
 */
package com.valvaro.subscription.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class PostSubscriptionData$Header$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.subscription.models.PostSubscriptionData.Header>
{

    private com.valvaro.subscription.models.PostSubscriptionData.Header header$$0;

    /**
     * Android looks up this public static field by name when it rebuilds the wrapper, so its name
     * and modifiers must stay.
     */
    @SuppressWarnings("unused")
    public static final com.valvaro.subscription.models.PostSubscriptionData$Header$$Parcelable.PostSubscriptionDataHeaderParcelableCreator CREATOR = new com.valvaro.subscription.models.PostSubscriptionData$Header$$Parcelable.PostSubscriptionDataHeaderParcelableCreator();

    public PostSubscriptionData$Header$$Parcelable(Parcel parcel$$0) {
        // Any marker value other than -1 is treated as present.
        header$$0 = ((parcel$$0 .readInt() == -1) ?null:readPostSubscriptionDataHeader(parcel$$0));
    }

    public PostSubscriptionData$Header$$Parcelable(com.valvaro.subscription.models.PostSubscriptionData.Header header$$2) {
        header$$0 = header$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        // A null Header is written as -1 with no fields, so the reader stops after the marker.
        if (header$$0 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            writePostSubscriptionDataHeader(header$$0, parcel$$1, flags);
        }
    }

    private com.valvaro.subscription.models.PostSubscriptionData.Header readPostSubscriptionDataHeader(Parcel parcel$$2) {
        com.valvaro.subscription.models.PostSubscriptionData.Header header$$1;
        header$$1 = new com.valvaro.subscription.models.PostSubscriptionData.Header();
        header$$1 .subtitle = parcel$$2 .readString();
        header$$1 .icon = parcel$$2 .readString();
        header$$1 .title = parcel$$2 .readString();
        return header$$1;
    }

    private void writePostSubscriptionDataHeader(com.valvaro.subscription.models.PostSubscriptionData.Header header$$3, Parcel parcel$$4, int flags$$1) {
        // Parcel.writeString accepts null, so any of the three strings may be null and reads back
        // as null.
        parcel$$4 .writeString(header$$3 .subtitle);
        parcel$$4 .writeString(header$$3 .icon);
        parcel$$4 .writeString(header$$3 .title);
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.valvaro.subscription.models.PostSubscriptionData.Header getParcel() {
        // Returns the wrapped Header, which is null if the parcel's marker was -1 or the wrapper
        // was built around null.
        return header$$0;
    }

    static public final class PostSubscriptionDataHeaderParcelableCreator
        implements Parcelable.Creator<com.valvaro.subscription.models.PostSubscriptionData$Header$$Parcelable>
    {


        @Override
        public com.valvaro.subscription.models.PostSubscriptionData$Header$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new com.valvaro.subscription.models.PostSubscriptionData$Header$$Parcelable(parcel$$4);
        }

        @Override
        public com.valvaro.subscription.models.PostSubscriptionData$Header$$Parcelable[] newArray(int size) {
            return new com.valvaro.subscription.models.PostSubscriptionData$Header$$Parcelable[size];
        }

    }

}
