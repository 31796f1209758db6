/*
 * Wraps a FeedModels.Address so it can be sent through an Android Parcel as a presence int
 * followed by six strings. The constructor that takes a Parcel reads the marker and, unless it is
 * -1, calls readFeedImageUrl. writeToParcel writes -1 for null, or writes 1 and then calls
 * writeFeedImageUrl. The string order here matches the Address blocks inside the feed wrappers.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * getParcel returns the wrapped address, as Parceler's ParcelWrapper requires.
 */
public class Feed$ImageUrl$$Parcelable implements Parcelable, ParcelWrapper<FeedModels.Address> {
    private FeedModels.Address feedImageUrl;
    /**
     * The platform requires this public static field in order to unparcel the wrapper.
     */
    public static final Creator CREATOR = new Creator();

    /**
     * Reached through CREATOR, with the Parcel positioned at the marker.
     */
    public Feed$ImageUrl$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null value.
        FeedModels.Address readAddress;
        if (parcel.readInt() == -1) {
            readAddress = null;
        } else {
            readAddress = readFeedImageUrl(parcel);
        }
        feedImageUrl = readAddress;
    }

    /**
     * A null address is allowed and is written as the -1 marker only.
     */
    public Feed$ImageUrl$$Parcelable(FeedModels.Address feedImageUrl) {
        this.feedImageUrl = feedImageUrl;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (feedImageUrl == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeFeedImageUrl(feedImageUrl, parcel, flags);
    }

    /**
     * Reads street, locality, region, postalCode, country and landmark in that order.
     */
    private FeedModels.Address readFeedImageUrl(Parcel parcel) {
        FeedModels.Address address = new FeedModels.Address();
        address.street = parcel.readString();
        address.locality = parcel.readString();
        address.region = parcel.readString();
        address.postalCode = parcel.readString();
        address.country = parcel.readString();
        address.landmark = parcel.readString();
        return address;
    }

    /**
     * Must write the six strings in the same order that readFeedImageUrl reads them.
     */
    private void writeFeedImageUrl(FeedModels.Address address, Parcel parcel, int flags) {
        parcel.writeString(address.street);
        parcel.writeString(address.locality);
        parcel.writeString(address.region);
        parcel.writeString(address.postalCode);
        parcel.writeString(address.country);
        parcel.writeString(address.landmark);
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public FeedModels.Address getParcel() {
        return feedImageUrl;
    }

    /**
     * Factory the platform uses to rebuild the wrapper and to make typed arrays of it.
     */
    public static final class Creator implements
            android.os.Parcelable.Creator<Feed$ImageUrl$$Parcelable> {
        @Override
        public Feed$ImageUrl$$Parcelable createFromParcel(Parcel parcel) {
            return new Feed$ImageUrl$$Parcelable(parcel);
        }

        @Override
        public Feed$ImageUrl$$Parcelable[] newArray(int size) {
            return new Feed$ImageUrl$$Parcelable[size];
        }
    }
}
