/*
 * Wraps a HotelUserReviewsData so Android can pass it in a Parcel, writing and reading its fields
 * by hand in one fixed order. writeToParcel writes a -1 or 1 null marker. It then writes the
 * review list as a count, with a marker and five strings per review, and ends with the count as a
 * marker plus its value. The Parcel constructor reads that same sequence back, so the read and
 * write helpers must always change together. CREATOR is what the platform uses to rebuild the
 * wrapper from a Parcel.
 */
package com.valvaro.hotels.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

public class HotelUserReviewsData$$Parcelable
    implements Parcelable, ParcelWrapper<HotelUserReviewsData>
{

    private HotelUserReviewsData hotelUserReviewsData$$0;
    /**
     * Android finds this field by name when unparceling; createFromParcel simply defers to the
     * Parcel constructor.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public HotelUserReviewsData$$Parcelable(Parcel parcel)
    {
        HotelUserReviewsData hotelUserReviewsData = null;
        // A -1 marker means the wrapped object was written as null; any other value means its
        // fields follow.
        if(parcel.readInt() != -1)
            hotelUserReviewsData = readcom_valvaro_hotels_mvp_model_HotelUserReviewsData(parcel);
        hotelUserReviewsData$$0 = hotelUserReviewsData;
    }

    public HotelUserReviewsData$$Parcelable(HotelUserReviewsData hotelUserReviewsData)
    {
        hotelUserReviewsData$$0 = hotelUserReviewsData;
    }

    public int describeContents()
    {
        return 0;
    }

    public HotelUserReviewsData getParcel()
    {
        return hotelUserReviewsData$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // Mirrors the Parcel constructor: the marker written here is the first int it reads.
        if(hotelUserReviewsData$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writecom_valvaro_hotels_mvp_model_HotelUserReviewsData(hotelUserReviewsData$$0, parcel, i);
        }
    }

    private HotelUserReviewsData readcom_valvaro_hotels_mvp_model_HotelUserReviewsData(Parcel parcel)
    {
        HotelUserReviewsData hotelUserReviewsData = new HotelUserReviewsData();
        // The list size, or a negative value when the list was written as null, so null and empty
        // stay distinct: -1 gives a null list, 0 gives an empty one.
        int i = parcel.readInt();
        ArrayList arraylist;
        Integer integer;
        if(i < 0)
        {
            arraylist = null;
        } else
        {
            arraylist = new ArrayList();
            for(int j = 0; j < i; j++)
            {
                HotelUserReviewsData.UserReviews userreviews = null;
                // Each element carries its own marker, so a null entry comes back as a null in the
                // list instead of breaking the read.
                if(parcel.readInt() != -1)
                    userreviews = readcom_valvaro_hotels_mvp_model_HotelUserReviewsData$UserReviews(parcel);
                arraylist.add(userreviews);
            }

        }
        hotelUserReviewsData.userReviews = arraylist;
        // The count was written as a marker and then the value: a 1 followed by 7 reads back as
        // Integer 7, while a lone -1 reads back as null with no value consumed.
        if(parcel.readInt() < 0)
            integer = null;
        else
            integer = Integer.valueOf(parcel.readInt());
        hotelUserReviewsData.count = integer;
        return hotelUserReviewsData;
    }

    private HotelUserReviewsData.UserReviews readcom_valvaro_hotels_mvp_model_HotelUserReviewsData$UserReviews(Parcel parcel)
    {
        HotelUserReviewsData.UserReviews userreviews = new HotelUserReviewsData.UserReviews();
        // Strings are read in the order the UserReviews write helper writes them: review,
        // subtitle, tag, title, userRating; reordering one side alone shifts every field.
        userreviews.review = parcel.readString();
        userreviews.subtitle = parcel.readString();
        userreviews.tag = parcel.readString();
        userreviews.title = parcel.readString();
        userreviews.userRating = parcel.readString();
        return userreviews;
    }

    private void writecom_valvaro_hotels_mvp_model_HotelUserReviewsData(HotelUserReviewsData hotelUserReviewsData, Parcel parcel, int i)
    {
        if(hotelUserReviewsData.userReviews == null)
        {
            parcel.writeInt(-1);
        } else
        {
            // The size goes first so the reader knows how many marker-plus-review entries follow.
            parcel.writeInt(hotelUserReviewsData.userReviews.size());
            Iterator iterator = hotelUserReviewsData.userReviews.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                HotelUserReviewsData.UserReviews userreviews = (HotelUserReviewsData.UserReviews)iterator.next();
                if(userreviews == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writecom_valvaro_hotels_mvp_model_HotelUserReviewsData$UserReviews(userreviews, parcel, i);
                }
            } while(true);
        }
        if(hotelUserReviewsData.count == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeInt(hotelUserReviewsData.count.intValue());
        }
    }

    private void writecom_valvaro_hotels_mvp_model_HotelUserReviewsData$UserReviews(HotelUserReviewsData.UserReviews userreviews, Parcel parcel, int i)
    {
        parcel.writeString(userreviews.review);
        parcel.writeString(userreviews.subtitle);
        parcel.writeString(userreviews.tag);
        parcel.writeString(userreviews.title);
        parcel.writeString(userreviews.userRating);
    }

    public static final class ParcelCreator implements Parcelable.Creator<HotelUserReviewsData$$Parcelable>
    {

        @Override
        public HotelUserReviewsData$$Parcelable createFromParcel(Parcel parcel)
        {
            return new HotelUserReviewsData$$Parcelable(parcel);
        }

        @Override
        public HotelUserReviewsData$$Parcelable[] newArray(int i)
        {
            return new HotelUserReviewsData$$Parcelable[i];
        }

    }
}
