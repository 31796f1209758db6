/*
 * Parcels a single PostSubscriptionData.Header on its own: -1 for a null header, otherwise 1
 * followed by the subtitle, icon and title strings. This is the same marker-and-fields layout
 * PostSubscriptionData$$Parcelable uses for the header inside the full screen data, so each must
 * read in the order it writes.
 */
package com.valvaro.subscription.states.post_subscription.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class PostSubscriptionData$Header$$Parcelable implements Parcelable, ParcelWrapper<PostSubscriptionData.Header> {

    /**
     * Android looks up this static CREATOR field by name when unparcelling.
     */
    public static final HeaderDataCreator CREATOR = new HeaderDataCreator();
    private PostSubscriptionData.Header header;

    public PostSubscriptionData$Header$$Parcelable(Parcel parcel) {
        // Reads the marker written by writeToParcel; -1 restores a null header.
        header = parcel.readInt() == -1 ? null : (PostSubscriptionData.Header)readHeader(parcel);
    }

    public PostSubscriptionData$Header$$Parcelable(PostSubscriptionData.Header header) {
        this.header = header;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if(header == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeHeader(header, parcel, flags);
        }
    }

    /**
     * Reads subtitle, icon, title, the order writeHeader uses.
     */
    private PostSubscriptionData.Header readHeader(Parcel parcel) {
        PostSubscriptionData.Header header = new PostSubscriptionData.Header();
        header.subtitle = parcel.readString();
        header.icon = parcel.readString();
        header.title = parcel.readString();
        return header;
    }

    private void writeHeader(PostSubscriptionData.Header header, Parcel parcel, int flags) {
        parcel.writeString(header.subtitle);
        parcel.writeString(header.icon);
        parcel.writeString(header.title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PostSubscriptionData.Header getParcel() {
        return header;
    }

    public static final class HeaderDataCreator implements Parcelable.Creator<PostSubscriptionData$Header$$Parcelable> {

        public PostSubscriptionData$Header$$Parcelable createFromParcel(Parcel parcel) {
            return new PostSubscriptionData$Header$$Parcelable(parcel);
        }

        public PostSubscriptionData$Header$$Parcelable[] newArray(int size) {
            return new PostSubscriptionData$Header$$Parcelable[size];
        }
    }
}
