/*
 * Wraps a NewsTagModel for an Android Parcel. A null tag is written as -1; otherwise 1 is written,
 * followed by its id, name and slug, and the Parcel constructor reads them back in that order.
 */
package com.zalreto.newfeed.carousel.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class NewsTagModel$$Parcelable implements Parcelable, ParcelWrapper<NewsTagModel> {
    private NewsTagModel newsTag;
    public static final NewsTagModelCreator CREATOR = new NewsTagModelCreator();

    public NewsTagModel$$Parcelable(Parcel parcel) {
        // Any marker other than -1 means the three fields follow.
        newsTag = parcel.readInt() == -1 ? null : readNewsTag(parcel);
    }

    public NewsTagModel$$Parcelable(NewsTagModel newsTag) {
        this.newsTag = newsTag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if(newsTag == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeNewsTag(newsTag, parcel, flags);
        }
    }

    /**
     * id is read as a plain int with no presence marker, matching writeNewsTag. The three reads
     * must keep writeNewsTag's order.
     */
    private NewsTagModel readNewsTag(Parcel parcel) {
        NewsTagModel newsTag = new NewsTagModel();
        newsTag.id = parcel.readInt();
        newsTag.name = parcel.readString();
        newsTag.slug = parcel.readString();
        return newsTag;
    }

    /**
     * Only id, name and slug are written; a change to these fields needs the same change in
     * readNewsTag.
     */
    private void writeNewsTag(NewsTagModel newsTag, Parcel parcel, int flags) {
        parcel.writeInt(newsTag.id);
        parcel.writeString(newsTag.name);
        parcel.writeString(newsTag.slug);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public NewsTagModel getParcel() {
        return getNewsTag();
    }

    public NewsTagModel getNewsTag() {
        return newsTag;
    }

    /**
     * Lets the platform rebuild wrappers from a Parcel or make null-filled arrays of them.
     */
    public static final class NewsTagModelCreator implements Parcelable.Creator<NewsTagModel$$Parcelable> {
        @Override
        public NewsTagModel$$Parcelable createFromParcel(Parcel parcel) {
            return new NewsTagModel$$Parcelable(parcel);
        }

        @Override
        public NewsTagModel$$Parcelable[] newArray(int size) {
            return new NewsTagModel$$Parcelable[size];
        }
    }
}
