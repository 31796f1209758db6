/*
 * Turns a HotelRatingsReviewsData into an Android Parcel and back, including its two lists of
 * RatingAttribute entries. The outer object, each list and each list entry start with an int: -1
 * for null, otherwise 1 for an object or the size for a list. The boxed total count uses a 1 flag
 * before its value. The write and read methods walk the fields in the same order (review counts,
 * subtitle, rating, sub-ratings, title, total), and that shared order is the wire format.
 */
package com.valvaro.hotels.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class HotelRatingsReviewsData$$Parcelable implements Parcelable, ParcelWrapper<HotelRatingsReviewsData> {

    /**
     * Android looks up this static CREATOR field to rebuild the wrapper during unmarshalling.
     */
    public static final RatingsReviewsDataParcelCreator CREATOR = new RatingsReviewsDataParcelCreator();

    private HotelRatingsReviewsData hotelRatingsReviewsData;

    public HotelRatingsReviewsData$$Parcelable(Parcel parcel) {
        // A marker of -1 gives a null object; any other value means the fields follow.
        hotelRatingsReviewsData = parcel.readInt() == -1 ? null : readHotelRatingsReviewsData(parcel);
    }

    public HotelRatingsReviewsData$$Parcelable(HotelRatingsReviewsData data) {
        hotelRatingsReviewsData = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (hotelRatingsReviewsData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeHotelRatingsReviewsData(hotelRatingsReviewsData, parcel, flags);
        }
    }

    private HotelRatingsReviewsData readHotelRatingsReviewsData(Parcel parcel) {
        HotelRatingsReviewsData data;
        data = new HotelRatingsReviewsData();
        int reviewCountSize;
        reviewCountSize = parcel.readInt();
        ArrayList<HotelRatingsReviewsData.RatingAttribute> reviewCountList;
        // A negative size means the list was null; zero gives an empty list.
        if (reviewCountSize < 0) {
            reviewCountList = null;
        } else {
            reviewCountList = new ArrayList<HotelRatingsReviewsData.RatingAttribute>();
            for (int i = 0; i < reviewCountSize; i++) {
                HotelRatingsReviewsData.RatingAttribute attribute;
                // Each entry has its own marker, so null entries keep their place in the list.
                if (parcel.readInt() == -1) {
                    attribute = null;
                } else {
                    attribute = readRatingAttribute(parcel);
                }
                reviewCountList.add(attribute);
            }
        }
        data.reviewCount = reviewCountList;
        data.subtitle = parcel.readString();
        data.rating = parcel.readString();
        int subRatingSize;
        subRatingSize = parcel.readInt();
        ArrayList<HotelRatingsReviewsData.RatingAttribute> subRatingList;
        if (subRatingSize < 0) {
            subRatingList = null;
        } else {
            subRatingList = new ArrayList<HotelRatingsReviewsData.RatingAttribute>();
            for (int i = 0; i < subRatingSize; i++) {
                HotelRatingsReviewsData.RatingAttribute attribute;
                if (parcel.readInt() == -1) {
                    attribute = null;
                } else {
                    attribute = readRatingAttribute(parcel);
                }
                subRatingList.add(attribute);
            }
        }
        data.subRating = subRatingList;
        data.title = parcel.readString();
        Integer totalCount;
        // The flag is read first, and only a non-negative flag is followed by the total, so -1
        // gives null.
        if (parcel.readInt() < 0) {
            totalCount = null;
        } else {
            totalCount = parcel.readInt();
        }
        data.totalCount = totalCount;
        return data;
    }

    /**
     * Uses the same two-string layout as the standalone RatingAttribute wrapper: val, then text.
     */
    private HotelRatingsReviewsData.RatingAttribute readRatingAttribute(Parcel parcel) {
        HotelRatingsReviewsData.RatingAttribute attribute;
        attribute = new HotelRatingsReviewsData.RatingAttribute();
        attribute.val = parcel.readString();
        attribute.text = parcel.readString();
        return attribute;
    }

    /**
     * For a reviewCount of [A, null], where A has val "4" and text "x", this writes 2, 1, "4",
     * "x", -1 before the subtitle string.
     */
    private void writeHotelRatingsReviewsData(HotelRatingsReviewsData data, Parcel parcel, int flags) {
        if (data.reviewCount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.reviewCount.size());
            for (HotelRatingsReviewsData.RatingAttribute attribute : data.reviewCount) {
                if (attribute == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeRatingAttribute(attribute, parcel, flags);
                }
            }
        }
        parcel.writeString(data.subtitle);
        parcel.writeString(data.rating);
        if (data.subRating == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.subRating.size());
            for (HotelRatingsReviewsData.RatingAttribute attribute : data.subRating) {
                if (attribute == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeRatingAttribute(attribute, parcel, flags);
                }
            }
        }
        parcel.writeString(data.title);
        // A null totalCount writes only -1; otherwise 1 and then the value, matching the flag read
        // in readHotelRatingsReviewsData.
        if (data.totalCount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(data.totalCount);
        }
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
    public HotelRatingsReviewsData getParcel() {
        return hotelRatingsReviewsData;
    }

    /**
     * Builds wrappers through the Parcel constructor and allocates arrays of them for Android.
     */
    public static final class RatingsReviewsDataParcelCreator implements Parcelable.Creator<HotelRatingsReviewsData$$Parcelable> {

        @Override
        public HotelRatingsReviewsData$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelRatingsReviewsData$$Parcelable(parcel);
        }

        @Override
        public HotelRatingsReviewsData$$Parcelable[] newArray(int size) {
            return new HotelRatingsReviewsData$$Parcelable[size];
        }
    }
}
