/*
 * Parcels a single PostSubscriptionData.Cta on its own: -1 for a null cta, otherwise 1 followed by
 * the deeplink and name strings. This is the same marker-and-fields layout
 * PostSubscriptionData$$Parcelable uses for the cta inside the full screen data.
 */
package com.valvaro.subscription.states.post_subscription.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class PostSubscriptionData$Cta$$Parcelable implements Parcelable, ParcelWrapper<PostSubscriptionData.Cta> {

    /**
     * Android looks up this static CREATOR field by name when unparcelling.
     */
    public static final CtaDataCreator CREATOR = new CtaDataCreator();
    private PostSubscriptionData.Cta cta;

    public PostSubscriptionData$Cta$$Parcelable(Parcel parcel) {
        // Reads the marker written by writeToParcel; -1 restores a null cta.
        cta = parcel.readInt() == -1 ? null : (PostSubscriptionData.Cta)readCta(parcel);
    }

    public PostSubscriptionData$Cta$$Parcelable(PostSubscriptionData.Cta cta) {
        this.cta = cta;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if(cta == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCta(cta, parcel, flags);
        }
    }

    /**
     * Reads deeplink then name, the order writeCta uses.
     */
    private PostSubscriptionData.Cta readCta(Parcel parcel) {
        PostSubscriptionData.Cta cta = new PostSubscriptionData.Cta();
        cta.deeplink = parcel.readString();
        cta.name = parcel.readString();
        return cta;
    }

    private void writeCta(PostSubscriptionData.Cta cta, Parcel parcel, int flags) {
        parcel.writeString(cta.deeplink);
        parcel.writeString(cta.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PostSubscriptionData.Cta getParcel() {
        return cta;
    }

    public static final class CtaDataCreator implements Parcelable.Creator<PostSubscriptionData$Cta$$Parcelable> {

        public PostSubscriptionData$Cta$$Parcelable createFromParcel(Parcel parcel) {
            return new PostSubscriptionData$Cta$$Parcelable(parcel);
        }

        public PostSubscriptionData$Cta$$Parcelable[] newArray(int size) {
            return new PostSubscriptionData$Cta$$Parcelable[size];
        }
    }
}
