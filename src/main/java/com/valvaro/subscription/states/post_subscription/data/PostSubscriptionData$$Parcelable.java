/*
 * Writes a PostSubscriptionData into an Android Parcel and rebuilds it from one, following the
 * Parceler ParcelWrapper contract. The layout is a plain sequence: a benefit count (or -1 for a
 * null list) followed by each benefit with its own -1/1 null marker and four strings, then a
 * marker and two strings for the cta, a marker and three strings for the header, and last the
 * benefitHeader string. Reading must consume values in exactly the order writePostSubscriptionData
 * produced them, because a Parcel carries no field names.
 */
package com.valvaro.subscription.states.post_subscription.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.subscription.models.Benefit;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

public class PostSubscriptionData$$Parcelable implements Parcelable, ParcelWrapper<PostSubscriptionData> {

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final PostSubscriptionDataCreator CREATOR = new PostSubscriptionDataCreator();
    private PostSubscriptionData postSubscriptionData;

    public PostSubscriptionData$$Parcelable(Parcel parcel) {
        // A leading -1 means the wrapped object was null; any other value means its fields follow.
        postSubscriptionData = parcel.readInt() == -1 ? null : readPostSubscriptionData(parcel);
    }

    public PostSubscriptionData$$Parcelable(PostSubscriptionData postSubscriptionData) {
        this.postSubscriptionData = postSubscriptionData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if(postSubscriptionData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writePostSubscriptionData(postSubscriptionData, parcel, flags);
        }
    }

    private PostSubscriptionData readPostSubscriptionData(Parcel parcel) {
        PostSubscriptionData postSubscriptionData = new PostSubscriptionData();
        // A size of -1 yields a null list and skips the loop, while 0 yields an empty list. For
        // example, a two-benefit list is read as 2, then for each entry a marker and, when the
        // marker is not -1, four strings.
        int size = parcel.readInt();
        ArrayList arrayList = size < 0 ? null : new ArrayList(size);
        for(int i = 0; i < size; i++) {
            arrayList.add(parcel.readInt() == -1 ? null : readBenefit(parcel));
        }
        postSubscriptionData.benefits = arrayList;
        postSubscriptionData.cta = parcel.readInt() == -1 ? null : readCta(parcel);
        postSubscriptionData.header = parcel.readInt() == -1 ? null : readHeader(parcel);
        postSubscriptionData.benefitHeader = parcel.readString();
        return postSubscriptionData;
    }

    /**
     * Field order thumbnail, subTitle, deeplink, title must match writeBenefit.
     */
    private Benefit readBenefit(Parcel parcel) {
        Benefit benefit = new Benefit();
        benefit.thumbnail = parcel.readString();
        benefit.subTitle = parcel.readString();
        benefit.deeplink = parcel.readString();
        benefit.title = parcel.readString();
        return benefit;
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

    /**
     * A null benefits list writes -1 in place of a size and each null benefit writes -1 in place
     * of 1 plus its fields, so nulls come back as nulls on reading.
     */
    private void writePostSubscriptionData(PostSubscriptionData postSubscriptionData, Parcel parcel, int flags) {
        if(postSubscriptionData.benefits == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(postSubscriptionData.benefits.size());
            Iterator iterator = postSubscriptionData.benefits.iterator();

            while(iterator.hasNext()) {
                Benefit benefit = (Benefit)iterator.next();
                if(benefit == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBenefit(benefit, parcel, flags);
                }
            }
        }

        if(postSubscriptionData.cta == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCta(postSubscriptionData.cta, parcel, flags);
        }

        if(postSubscriptionData.header == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeHeader(postSubscriptionData.header, parcel, flags);
        }

        // benefitHeader needs no marker because Parcel.writeString stores a null string itself.
        parcel.writeString(postSubscriptionData.benefitHeader);
    }

    private void writeBenefit(Benefit benefit, Parcel parcel, int flags) {
        parcel.writeString(benefit.thumbnail);
        parcel.writeString(benefit.subTitle);
        parcel.writeString(benefit.deeplink);
        parcel.writeString(benefit.title);
    }

    private void writeCta(PostSubscriptionData.Cta cta, Parcel parcel, int flags) {
        parcel.writeString(cta.deeplink);
        parcel.writeString(cta.name);
    }

    private void writeHeader(PostSubscriptionData.Header header, Parcel parcel, int flags) {
        parcel.writeString(header.subtitle);
        parcel.writeString(header.icon);
        parcel.writeString(header.title);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public PostSubscriptionData getParcel() {
        return postSubscriptionData;
    }

    public static final class PostSubscriptionDataCreator implements Parcelable.Creator<PostSubscriptionData$$Parcelable> {

        public PostSubscriptionData$$Parcelable createFromParcel(Parcel parcel) {
            return new PostSubscriptionData$$Parcelable(parcel);
        }

        public PostSubscriptionData$$Parcelable[] newArray(int size) {
            return new PostSubscriptionData$$Parcelable[size];
        }
    }
}
