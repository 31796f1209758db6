/*
 * Wraps a single PostSubscriptionData.Cta for Android parceling. A leading -1 stands for null and
 * 1 for a present value, which is followed by deeplink and then name as strings.
 * readPostSubscriptionDataCta and writePostSubscriptionDataCta keep this order, the same one the
 * PostSubscriptionData wrapper uses for its nested Cta, so both need matching changes.
 */
package com.valvaro.subscription.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class PostSubscriptionData$Cta$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.subscription.models.PostSubscriptionData.Cta>
{

    private com.valvaro.subscription.models.PostSubscriptionData.Cta cta$$0;

    /**
     * Android looks up this public static field by name when it rebuilds the wrapper, so its name
     * and modifiers must stay.
     */
    @SuppressWarnings("unused")
    public static final com.valvaro.subscription.models.PostSubscriptionData$Cta$$Parcelable.PostSubscriptionDataCtaParcelableCreator CREATOR = new com.valvaro.subscription.models.PostSubscriptionData$Cta$$Parcelable.PostSubscriptionDataCtaParcelableCreator();

    public PostSubscriptionData$Cta$$Parcelable(Parcel parcel$$0) {
        // Any marker value other than -1 is treated as present.
        cta$$0 = ((parcel$$0 .readInt() == -1) ?null:readPostSubscriptionDataCta(parcel$$0));
    }

    public PostSubscriptionData$Cta$$Parcelable(com.valvaro.subscription.models.PostSubscriptionData.Cta cta$$2) {
        cta$$0 = cta$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        // A null Cta is written as -1 with no fields, so the reader stops after the marker.
        if (cta$$0 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            writePostSubscriptionDataCta(cta$$0, parcel$$1, flags);
        }
    }

    private com.valvaro.subscription.models.PostSubscriptionData.Cta readPostSubscriptionDataCta(Parcel parcel$$2) {
        com.valvaro.subscription.models.PostSubscriptionData.Cta cta$$1;
        cta$$1 = new com.valvaro.subscription.models.PostSubscriptionData.Cta();
        cta$$1 .deeplink = parcel$$2 .readString();
        cta$$1 .name = parcel$$2 .readString();
        return cta$$1;
    }

    private void writePostSubscriptionDataCta(com.valvaro.subscription.models.PostSubscriptionData.Cta cta$$3, Parcel parcel$$4, int flags$$1) {
        // Parcel.writeString accepts null, so either string may be null and reads back as null.
        parcel$$4 .writeString(cta$$3 .deeplink);
        parcel$$4 .writeString(cta$$3 .name);
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.valvaro.subscription.models.PostSubscriptionData.Cta getParcel() {
        // Returns the wrapped Cta, which is null if the parcel's marker was -1 or the wrapper was
        // built around null.
        return cta$$0;
    }

    static public final class PostSubscriptionDataCtaParcelableCreator
        implements Parcelable.Creator<com.valvaro.subscription.models.PostSubscriptionData$Cta$$Parcelable>
    {


        @Override
        public com.valvaro.subscription.models.PostSubscriptionData$Cta$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new com.valvaro.subscription.models.PostSubscriptionData$Cta$$Parcelable(parcel$$4);
        }

        @Override
        public com.valvaro.subscription.models.PostSubscriptionData$Cta$$Parcelable[] newArray(int size) {
            return new com.valvaro.subscription.models.PostSubscriptionData$Cta$$Parcelable[size];
        }

    }

}
