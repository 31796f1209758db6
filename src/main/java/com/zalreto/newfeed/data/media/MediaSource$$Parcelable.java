/*
 * Wraps a MediaSource so it can be passed through an Android Parcel. writeToParcel writes a marker
 * (-1 for null, 1 otherwise) and then the type, url, id and title strings. The Parcel constructor
 * reads the marker and, unless it is -1, rebuilds the object by reading the four strings back in
 * that same order. Android uses CREATOR to call that constructor, and getParcel returns the
 * wrapped object.
 */
package com.zalreto.newfeed.data.media;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MediaSource$$Parcelable
    implements Parcelable, ParcelWrapper<MediaSource>
{

    /**
     * Android finds this creator by the field name CREATOR when it rebuilds a wrapper from a
     * Parcel.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();
    private MediaSource mediaSource$$0;

    public MediaSource$$Parcelable(Parcel parcel)
    {
        MediaSource mediasource = null;
        // A -1 marker means a null MediaSource was written, so nothing follows it and the wrapped
        // value stays null.
        if (parcel.readInt() != -1)
        {
            mediasource = readMediaSource(parcel);
        }
        mediaSource$$0 = mediasource;
    }


    public MediaSource$$Parcelable(MediaSource mediasource)
    {
        mediaSource$$0 = mediasource;
    }

    private MediaSource readMediaSource(Parcel parcel)
    {
        // The read order must match the write order in writeMediaSource; swapping two lines on one
        // side would put, for example, the url into title.
        MediaSource mediasource = new MediaSource();
        mediasource.type = parcel.readString();
        mediasource.url = parcel.readString();
        mediasource.id = parcel.readString();
        mediasource.title = parcel.readString();
        return mediasource;
    }

    private void writeMediaSource(MediaSource mediasource, Parcel parcel, int i)
    {
        parcel.writeString(mediasource.type);
        parcel.writeString(mediasource.url);
        parcel.writeString(mediasource.id);
        parcel.writeString(mediasource.title);
    }

    public int describeContents()
    {
        return 0;
    }

    public MediaSource getParcel()
    {
        return mediaSource$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // The marker is written before any fields so the reading constructor knows whether four
        // strings follow.
        if (mediaSource$$0 == null)
        {
            parcel.writeInt(-1);
            return;
        } else
        {
            parcel.writeInt(1);
            writeMediaSource(mediaSource$$0, parcel, i);
            return;
        }
    }

    public static final class ParcelableCreator
        implements android.os.Parcelable.Creator<MediaSource$$Parcelable>
    {

        public MediaSource$$Parcelable createFromParcel(Parcel parcel)
        {
            return new MediaSource$$Parcelable(parcel);
        }

        public MediaSource$$Parcelable[] newArray(int i)
        {
            return new MediaSource$$Parcelable[i];
        }

    }

}
