/*
 * Wraps a FeedTabDetails so it can travel through an Android Parcel. writeToParcel and
 * writeFeedTabDetails write a presence flag, then the tabs array, then the selected tab. CREATOR
 * calls the Parcel constructor, which reads the values back in the same order through
 * readFeedTabDetails. getParcel returns the wrapped value.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedTabDetails$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<FeedTabDetails> {
    /**
     * The wrapped value, possibly null. One of the constructors sets it, and getParcel returns it
     * unchanged.
     */
    private FeedTabDetails feedTabDetails;

    public FeedTabDetails$$Parcelable(FeedTabDetails feedTabDetails) {
        this.feedTabDetails = feedTabDetails;
    }

    // A leading -1 marks a null value; otherwise 1 (or an array length) precedes the data.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (feedTabDetails == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFeedTabDetails(feedTabDetails, parcel, flags);
        }
    }

    /**
     * Tabs go out as a count followed by one string each. For example, tabs {"a","b"} with
     * selectedTab "b" yields 2, "a", "b", "b". A null array yields -1, while an empty array yields
     * 0.
     */
    private void writeFeedTabDetails(FeedTabDetails details, Parcel parcel, int flags) {
        if (details.tabs == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(details.tabs.length);
            for (String tab : details.tabs) {
                parcel.writeString(tab);
            }
        }
        parcel.writeString(details.selectedTab);
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field, named CREATOR, to rebuild the wrapper from a Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<FeedTabDetails$$Parcelable> {
        @Override
        public FeedTabDetails$$Parcelable createFromParcel(Parcel parcel) {
            return new FeedTabDetails$$Parcelable(parcel);
        }

        @Override
        public FeedTabDetails$$Parcelable[] newArray(int size) {
            return new FeedTabDetails$$Parcelable[size];
        }
    }

    public FeedTabDetails$$Parcelable(Parcel parcel) {
        FeedTabDetails details;
        if (parcel.readInt() == -1) {
            details = null;
        } else {
            details = readFeedTabDetails(parcel);
        }
        feedTabDetails = details;
    }

    /**
     * Values are consumed in exactly the order writeFeedTabDetails produced them. Any negative
     * count leaves tabs null, so the null and empty cases survive the trip.
     */
    private FeedTabDetails readFeedTabDetails(Parcel parcel) {
        FeedTabDetails details = new FeedTabDetails();
        int tabCount = parcel.readInt();
        String[] tabs = null;
        if (tabCount >= 0) {
            tabs = new String[tabCount];
            for (int i = 0; i < tabCount; i++) {
                tabs[i] = parcel.readString();
            }
        }
        details.tabs = tabs;
        details.selectedTab = parcel.readString();
        return details;
    }

    @Override
    public FeedTabDetails getParcel() {
        return feedTabDetails;
    }
}
