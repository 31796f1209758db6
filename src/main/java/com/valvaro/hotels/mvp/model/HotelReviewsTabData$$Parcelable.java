/*
 * Wraps a HotelReviewsTabData for an Android Parcel, including its nested HotelRatingsReviewsData
 * and the two RatingAttribute lists inside it. Writing descends from writeHotelReviewsTabData
 * through writeHotelRatingsReviewsData to writeRatingAttribute. Reading descends through the
 * matching read methods from the Parcel constructor that CREATOR invokes. Both sides must visit
 * fields in the same order because the Parcel holds only values. Nullable objects and list entries
 * carry a 1 or -1 flag, while each list is prefixed by its size, or by -1 when it is null.
 */
package com.valvaro.hotels.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.hotels.mvp.model.HotelRatingsReviewsData.RatingAttribute;

import java.util.Iterator;

import org.parceler.ParcelWrapper;

public class HotelReviewsTabData$$Parcelable
    implements Parcelable, ParcelWrapper<HotelReviewsTabData>
{

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final static HotelReviewsTabDataCreator CREATOR = new HotelReviewsTabDataCreator();
    private HotelReviewsTabData hotelReviewsTabData;

    /**
     * -1 means a null tab was written; any other value means tabTitle, data and enable follow.
     */
    public HotelReviewsTabData$$Parcelable(Parcel parcel) {
        hotelReviewsTabData = ((parcel .readInt() == -1)?null:readHotelReviewsTabData(parcel));
    }

    public HotelReviewsTabData$$Parcelable(HotelReviewsTabData tabData) {
        hotelReviewsTabData = tabData;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (hotelReviewsTabData == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeHotelReviewsTabData(hotelReviewsTabData, parcel, flags);
        }
    }

    /**
     * Reads tabTitle, then a flag and the nested data, then the bare int enable, the order
     * writeHotelReviewsTabData uses.
     */
    private HotelReviewsTabData readHotelReviewsTabData(Parcel parcel) {
        HotelReviewsTabData tabData = new HotelReviewsTabData();
        tabData .tabTitle = parcel .readString();
        tabData .data = ((parcel .readInt() == -1)?null:readHotelRatingsReviewsData(parcel));
        tabData .enable = parcel .readInt();
        return tabData;
    }

    /**
     * Field order is the reviewCount list, subtitle, rating, the subRating list, title, then
     * totalCount. Each list starts with its size: -1 gives a null list, 0 an empty one, and n
     * gives n entries, each with its own flag. A list [a, null] therefore reads as 2, 1, a.val,
     * a.text, -1.
     */
    private HotelRatingsReviewsData readHotelRatingsReviewsData(Parcel parcel) {
        java.util.ArrayList<HotelRatingsReviewsData.RatingAttribute> reviewCountList;
        java.util.ArrayList<HotelRatingsReviewsData.RatingAttribute> subRatingList;
        HotelRatingsReviewsData ratingsReviewsData = new HotelRatingsReviewsData();
        int reviewCountSize = parcel .readInt();
        if (reviewCountSize < 0) {
            reviewCountList = null;
        } else {
            reviewCountList = new java.util.ArrayList<HotelRatingsReviewsData.RatingAttribute>();
            int i = 0;
            while (i < reviewCountSize) {
                ((java.util.ArrayList<HotelRatingsReviewsData.RatingAttribute>) reviewCountList).add(((parcel .readInt() == -1)?null:readRatingAttribute(parcel)));
                i += 1;
            }
        }
        ratingsReviewsData .reviewCount = ((java.util.ArrayList<HotelRatingsReviewsData.RatingAttribute>) reviewCountList);
        ratingsReviewsData .subtitle = parcel .readString();
        ratingsReviewsData .rating = parcel .readString();
        int subRatingSize = parcel .readInt();
        if (subRatingSize < 0) {
            subRatingList = null;
        } else {
            subRatingList = new java.util.ArrayList<HotelRatingsReviewsData.RatingAttribute>();
            int i = 0;
            while (i < subRatingSize) {
                ((java.util.ArrayList<HotelRatingsReviewsData.RatingAttribute>) subRatingList).add(((parcel .readInt() == -1)?null:readRatingAttribute(parcel)));
                i += 1;
            }
        }
        ratingsReviewsData .subRating = ((java.util.ArrayList<HotelRatingsReviewsData.RatingAttribute>) subRatingList);
        ratingsReviewsData .title = parcel .readString();
        // When present, totalCount takes two ints, the flag 1 and then the value. The flag is read
        // first, and a negative flag yields null without reading anything more.
        ratingsReviewsData .totalCount = ((parcel .readInt() < 0)?null:parcel .readInt());
        return ratingsReviewsData;
    }

    /**
     * Reads val then text, matching writeRatingAttribute.
     */
    private RatingAttribute readRatingAttribute(Parcel parcel) {
        RatingAttribute attribute = new RatingAttribute();
        attribute .val = parcel .readString();
        attribute .text = parcel .readString();
        return attribute;
    }

    /**
     * The data flag lets readHotelReviewsTabData skip the nested block when data is null; enable
     * is a primitive int, so it is written with no flag.
     */
    private void writeHotelReviewsTabData(HotelReviewsTabData tabData, Parcel parcel, int flags) {
        parcel .writeString(tabData .tabTitle);
        if (tabData .data == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeHotelRatingsReviewsData(tabData .data, parcel, flags);
        }
        parcel .writeInt(tabData .enable);
    }

    /**
     * Lists are prefixed with their size instead of a 1 flag so the reader knows how many entries
     * to read; each entry then carries its own 1 or -1 flag, which keeps null elements in place.
     */
    private void writeHotelRatingsReviewsData(HotelRatingsReviewsData ratingsReviewsData, Parcel parcel, int flags) {
        if (ratingsReviewsData .reviewCount == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(ratingsReviewsData .reviewCount.size());
            Iterator<RatingAttribute> iterator = ratingsReviewsData .reviewCount.iterator();
            while (iterator .hasNext()) {
                RatingAttribute attribute = iterator .next();
                if (attribute == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeRatingAttribute(attribute, parcel, flags);
                }
            }
        }
        parcel .writeString(ratingsReviewsData .subtitle);
        parcel .writeString(ratingsReviewsData .rating);
        if (ratingsReviewsData .subRating == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(ratingsReviewsData .subRating.size());
            Iterator<RatingAttribute> iterator = ratingsReviewsData .subRating.iterator();
            while (iterator .hasNext()) {
                RatingAttribute attribute = iterator .next();
                if (attribute == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeRatingAttribute(attribute, parcel, flags);
                }
            }
        }
        parcel .writeString(ratingsReviewsData .title);
        // The boxed Integer needs its own presence flag, unlike the primitive enable field;
        // without it, readHotelRatingsReviewsData could not tell null from a value.
        if (ratingsReviewsData .totalCount == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(ratingsReviewsData .totalCount);
        }
    }

    private void writeRatingAttribute(RatingAttribute attribute, Parcel parcel, int flags) {
        parcel .writeString(attribute .val);
        parcel .writeString(attribute .text);
    }

    public int describeContents() {
        return  0;
    }

    /**
     * Returns the tab as passed in or as rebuilt from the Parcel.
     */
    public HotelReviewsTabData getParcel() {
        return hotelReviewsTabData;
    }

    public static final class HotelReviewsTabDataCreator
        implements Creator<HotelReviewsTabData$$Parcelable>
    {


        public HotelReviewsTabData$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelReviewsTabData$$Parcelable(parcel);
        }

        public HotelReviewsTabData$$Parcelable[] newArray(int size) {
            return new HotelReviewsTabData$$Parcelable[size] ;
        }

    }

}
