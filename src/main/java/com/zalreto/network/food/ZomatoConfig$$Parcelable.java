/*
 * Parceler wrapper that lets a ZomatoConfig travel through an Android Parcel. Writing puts a
 * presence marker first and then each field in a fixed order. Reading builds a new ZomatoConfig
 * and fills it in that same order. The nested image-URL object is handled the same way, with its
 * own marker. The read and write methods must stay in step, or every field after the first
 * mismatch is read from the wrong slot.
 */
package com.zalreto.network.food;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

/**
 * Generated Parcelable wrapper for {@link ZomatoConfig}.
 */
public class ZomatoConfig$$Parcelable implements Parcelable, ParcelWrapper<ZomatoConfig> {

    /**
     * Android finds this creator by reflection when it rebuilds the wrapper from a parcel.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    /**
     * Null is allowed, and the -1 marker carries it across the parcel.
     */
    private ZomatoConfig zomatoConfig;

    public ZomatoConfig$$Parcelable(Parcel parcel) {
        // A -1 marker means a null config was written, so nothing else is read. Any other value
        // means the fields follow.
        zomatoConfig = parcel.readInt() == -1 ? null : readcom_zalreto_network_food_ZomatoConfig(parcel);
    }

    public ZomatoConfig$$Parcelable(ZomatoConfig zomatoConfig) {
        this.zomatoConfig = zomatoConfig;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes -1 for null and 1 for present, which matches the check in the parcel constructor.
        if (zomatoConfig == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_zalreto_network_food_ZomatoConfig(zomatoConfig, parcel, flags);
        }
    }

    /**
     * Reads the strings in exactly the order the write method below puts them in. Changing one
     * side alone scrambles the fields.
     */
    private com.zalreto.network.food.ZomatoConfig readcom_zalreto_network_food_ZomatoConfig(Parcel parcel) {
        com.zalreto.network.food.ZomatoConfig zomatoConfig = new com.zalreto.network.food.ZomatoConfig();

        zomatoConfig.actionText = parcel.readString();
        zomatoConfig.deepLink = parcel.readString();
        zomatoConfig.bannerSubTitle = parcel.readString();
        zomatoConfig.tagLine = parcel.readString();
        // The image URLs have their own null marker, written by the write method just before the
        // six density strings.
        zomatoConfig.imageUrls = (parcel.readInt() == -1 ? null : readmodularity_core_Feed$ImageUrl(parcel));
        zomatoConfig.bannerName = parcel.readString();
        zomatoConfig.bannerCategory = parcel.readString();
        zomatoConfig.bannerIconUrl = parcel.readString();

        return zomatoConfig;
    }

    /**
     * The six densities are read in the order xxxhdpi, ldpi, mdpi, xxhdpi, hdpi, xhdpi, the same
     * order the writer uses.
     */
    private Feed.ImageUrl readmodularity_core_Feed$ImageUrl(Parcel parcel) {
        Feed.ImageUrl imageUrl = new Feed.ImageUrl();
        imageUrl.xxxhdpi = parcel.readString();
        imageUrl.ldpi = parcel.readString();
        imageUrl.mdpi = parcel.readString();
        imageUrl.xxhdpi = parcel.readString();
        imageUrl.hdpi = parcel.readString();
        imageUrl.xhdpi = parcel.readString();

        return imageUrl;
    }

    private void writecom_zalreto_network_food_ZomatoConfig(ZomatoConfig zomatoConfig, Parcel parcel, int flags) {
        parcel.writeString(zomatoConfig.actionText);
        parcel.writeString(zomatoConfig.deepLink);
        parcel.writeString(zomatoConfig.bannerSubTitle);
        parcel.writeString(zomatoConfig.tagLine);

        // The marker is written here so the reader knows whether the six density strings follow.
        if(zomatoConfig.imageUrls == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writemodularity_core_Feed$ImageUrl(zomatoConfig.imageUrls, parcel, flags);
        }
        parcel.writeString(zomatoConfig.bannerName);
        parcel.writeString(zomatoConfig.bannerCategory);
        parcel.writeString(zomatoConfig.bannerIconUrl);

    }

    private void writemodularity_core_Feed$ImageUrl(Feed.ImageUrl imageUrls, Parcel parcel, int flags) {

        parcel.writeString(imageUrls.xxxhdpi);
        parcel.writeString(imageUrls.ldpi);
        parcel.writeString(imageUrls.mdpi);
        parcel.writeString(imageUrls.xxhdpi);
        parcel.writeString(imageUrls.hdpi);
        parcel.writeString(imageUrls.xhdpi);

    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public ZomatoConfig getParcel() {
        return zomatoConfig;
    }

    /**
     * Builds wrappers for Android's Parcelable machinery.
     */
    public static final class ParcelableCreator implements Parcelable.Creator<ZomatoConfig$$Parcelable> {

        @Override
        public ZomatoConfig$$Parcelable createFromParcel(Parcel parcel) {
            return new ZomatoConfig$$Parcelable(parcel);
        }

        @Override
        public ZomatoConfig$$Parcelable[] newArray(int size) {
            return new ZomatoConfig$$Parcelable[size];
        }
    }
}
