/*
 * Wraps a single RatingAttribute for Android parcelling. writeToParcel puts -1 for a null
 * attribute, or 1 followed by val and text. The Parcel constructor reads the marker and, unless it
 * is -1, reads the two strings in that same order.
 */
package com.valvaro.hotels.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotelRatingsReviewsData$RatingAttribute$$Parcelable implements Parcelable, ParcelWrapper<HotelRatingsReviewsData.RatingAttribute> {

    /**
     * Android looks up this static CREATOR field to rebuild the wrapper.
     */
    public static final RatingAttributeParcelCreator CREATOR = new RatingAttributeParcelCreator();

    private HotelRatingsReviewsData.RatingAttribute ratingAttribute;

    public HotelRatingsReviewsData$RatingAttribute$$Parcelable(Parcel parcel) {
        // -1 means the attribute was null; any other marker is followed by its two strings.
        ratingAttribute = parcel.readInt() == -1 ? null : readRatingAttribute(parcel);
    }

    public HotelRatingsReviewsData$RatingAttribute$$Parcelable(HotelRatingsReviewsData.RatingAttribute attribute) {
        ratingAttribute = attribute;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (ratingAttribute == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeRatingAttribute(ratingAttribute, parcel, flags);
        }
    }

    /**
     * Reads val before text, matching writeRatingAttribute; changing the order on one side only
     * would swap the two values.
     */
    private HotelRatingsReviewsData.RatingAttribute readRatingAttribute(Parcel parcel) {
        HotelRatingsReviewsData.RatingAttribute attribute;
        attribute = new HotelRatingsReviewsData.RatingAttribute();
        attribute.val = parcel.readString();
        attribute.text = parcel.readString();
        return attribute;
    }

    private void writeRatingAttribute(HotelRatingsReviewsData.RatingAttribute attribute, Parcel parcel, int flags) {
        parcel.writeString(attribute.val);
        parcel.writeString(attribute.text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HotelRatingsReviewsData.RatingAttribute getParcel() {
        return ratingAttribute;
    }

    /**
     * Creates wrappers through the Parcel constructor and allocates typed arrays of them for
     * Android.
     */
    public static final class RatingAttributeParcelCreator implements Parcelable.Creator<HotelRatingsReviewsData$RatingAttribute$$Parcelable> {

        @Override
        public HotelRatingsReviewsData$RatingAttribute$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelRatingsReviewsData$RatingAttribute$$Parcelable(parcel);
        }

        @Override
        public HotelRatingsReviewsData$RatingAttribute$$Parcelable[] newArray(int size) {
            return new HotelRatingsReviewsData$RatingAttribute$$Parcelable[size];
        }
    }
}
