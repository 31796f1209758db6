/*
 * Wraps a single HotelUserReviewsData.UserReviews for passing through a Parcel. writeToParcel
 * writes a 1 marker followed by five strings, or only -1 when nothing is wrapped. The Parcel
 * constructor reads that marker and then the strings in the same order. The per-review layout
 * matches the one HotelUserReviewsData$$Parcelable uses inside its list, and CREATOR lets the
 * platform rebuild the wrapper.
 */
package com.valvaro.hotels.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotelUserReviewsData$UserReviews$$Parcelable
    implements Parcelable, ParcelWrapper<HotelUserReviewsData.UserReviews>
{

    private HotelUserReviewsData.UserReviews userReviews$$0;
    /**
     * Looked up by name when unparceling; each call builds a new wrapper straight from the Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public HotelUserReviewsData$UserReviews$$Parcelable(Parcel parcel)
    {
        HotelUserReviewsData.UserReviews userReviews = null;
        // A -1 marker means the review was written as null, so the wrapper ends up holding null.
        if(parcel.readInt() != -1)
            userReviews = readcom_valvaro_hotels_mvp_model_HotelUserReviewsData$UserReviews(parcel);
        userReviews$$0 = userReviews;
    }

    public HotelUserReviewsData$UserReviews$$Parcelable(HotelUserReviewsData.UserReviews userreviews)
    {
        userReviews$$0 = userreviews;
    }

    public int describeContents()
    {
        return 0;
    }

    public HotelUserReviewsData.UserReviews getParcel()
    {
        return userReviews$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        if(userReviews$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writecom_valvaro_hotels_mvp_model_HotelUserReviewsData$UserReviews(userReviews$$0, parcel, i);
        }
    }

    private HotelUserReviewsData.UserReviews readcom_valvaro_hotels_mvp_model_HotelUserReviewsData$UserReviews(Parcel parcel)
    {
        HotelUserReviewsData.UserReviews userreviews = new HotelUserReviewsData.UserReviews();
        // The order must match the write helper below: review, subtitle, tag, title, userRating.
        // All five are strings, so a mismatch swaps values between fields without any error.
        userreviews.review = parcel.readString();
        userreviews.subtitle = parcel.readString();
        userreviews.tag = parcel.readString();
        userreviews.title = parcel.readString();
        userreviews.userRating = parcel.readString();
        return userreviews;
    }

    private void writecom_valvaro_hotels_mvp_model_HotelUserReviewsData$UserReviews(HotelUserReviewsData.UserReviews userreviews, Parcel parcel, int i)
    {
        parcel.writeString(userreviews.review);
        parcel.writeString(userreviews.subtitle);
        parcel.writeString(userreviews.tag);
        parcel.writeString(userreviews.title);
        parcel.writeString(userreviews.userRating);
    }

    public static final class ParcelCreator implements Parcelable.Creator<HotelUserReviewsData$UserReviews$$Parcelable>
    {

        @Override
        public HotelUserReviewsData$UserReviews$$Parcelable createFromParcel(Parcel parcel)
        {
            return new HotelUserReviewsData$UserReviews$$Parcelable(parcel);
        }

        @Override
        public HotelUserReviewsData$UserReviews$$Parcelable[] newArray(int i)
        {
            return new HotelUserReviewsData$UserReviews$$Parcelable[i];
        }

    }
}
