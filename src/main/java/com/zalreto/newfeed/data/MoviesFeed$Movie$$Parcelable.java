/*
 * Carries a single MoviesFeed.Movie through an Android Parcel. writeToParcel writes a presence
 * flag and, when a movie exists, writeMovie emits an optional address and an optional reminder
 * info (each behind a -1/1 flag) followed by the movie's plain fields. The Parcel constructor
 * reads the flag and readMovie rebuilds the fields in the same order, using readPoster for the
 * address and readReminderInfo for the link. Read and write order and types must stay identical.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MoviesFeed$Movie$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper
{

    /**
     * Returns the wrapped movie for ParcelWrapper callers; null when the parcel held only -1.
     */
    @Override
    public Object getParcel()
    {
        return getMovie();
    }

    /**
     * Reads the leading presence flag; only -1 leaves the movie null, and any other value passes
     * the stream on to readMovie.
     */
    public MoviesFeed$Movie$$Parcelable(Parcel parcel)
    {
        MoviesFeed.Movie info = null;
        if(parcel.readInt() != -1)
            info = readMovie(parcel);
        movie = info;
    }

    /**
     * Wraps a movie for writing; null is allowed and becomes a single -1 in the parcel.
     */
    public MoviesFeed$Movie$$Parcelable(MoviesFeed.Movie info)
    {
        movie = info;
    }

    /**
     * Each optional block is read only when its flag is not -1, then name, genre, imageUrl, code,
     * score as a float, trailer, poster, duration as an int, language and releaseDate follow in
     * writeMovie's order.
     */
    private MoviesFeed.Movie readMovie(Parcel parcel)
    {
        MoviesFeed.Movie info = new MoviesFeed.Movie();
        FeedModels.Address address;
        MoviesFeed.ReminderInfo reminderinfo;
        if(parcel.readInt() == -1)
            address = null;
        else
            address = readPoster(parcel);
        info.address = address;
        if(parcel.readInt() == -1)
            reminderinfo = null;
        else
            reminderinfo = readReminderInfo(parcel);
        info.link = reminderinfo;
        info.name = parcel.readString();
        info.genre = parcel.readString();
        info.imageUrl = parcel.readString();
        info.code = parcel.readString();
        info.score = parcel.readFloat();
        info.trailer = parcel.readString();
        info.poster = parcel.readString();
        info.duration = parcel.readInt();
        info.language = parcel.readString();
        info.releaseDate = parcel.readString();
        return info;
    }

    /**
     * Reads the six address strings in the order writeAddress writes them.
     */
    private FeedModels.Address readPoster(Parcel parcel)
    {
        FeedModels.Address address = new FeedModels.Address();
        address.line1 = parcel.readString();
        address.city = parcel.readString();
        address.region = parcel.readString();
        address.postalCode = parcel.readString();
        address.country = parcel.readString();
        address.landmark = parcel.readString();
        return address;
    }

    private MoviesFeed.ReminderInfo readReminderInfo(Parcel parcel)
    {
        MoviesFeed.ReminderInfo reminderinfo = new MoviesFeed.ReminderInfo();
        reminderinfo.url = parcel.readString();
        return reminderinfo;
    }

    /**
     * The address and link flags must come first, each followed by its body only when present,
     * because readMovie checks them before reading the plain fields.
     */
    private void writeMovie(MoviesFeed.Movie info, Parcel parcel, int i)
    {
        if(info.address == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeAddress(info.address, parcel, i);
        }
        if(info.link == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeReminderInfo(info.link, parcel, i);
        }
        parcel.writeString(info.name);
        parcel.writeString(info.genre);
        parcel.writeString(info.imageUrl);
        parcel.writeString(info.code);
        parcel.writeFloat(info.score);
        parcel.writeString(info.trailer);
        parcel.writeString(info.poster);
        parcel.writeInt(info.duration);
        parcel.writeString(info.language);
        parcel.writeString(info.releaseDate);
    }

    private void writeAddress(FeedModels.Address address, Parcel parcel, int i)
    {
        parcel.writeString(address.line1);
        parcel.writeString(address.city);
        parcel.writeString(address.region);
        parcel.writeString(address.postalCode);
        parcel.writeString(address.country);
        parcel.writeString(address.landmark);
    }

    private void writeReminderInfo(MoviesFeed.ReminderInfo reminderinfo, Parcel parcel, int i)
    {
        parcel.writeString(reminderinfo.url);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public MoviesFeed.Movie getMovie()
    {
        return movie;
    }

    /**
     * Writes the presence flag the Parcel constructor reads first, then the movie body when there
     * is one.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        if(movie == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeMovie(movie, parcel, i);
        }
    }

    /**
     * Public static CREATOR that Android uses to rebuild this wrapper; it calls the Parcel
     * constructor.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();
    private MoviesFeed.Movie movie;

    public static final class ParcelCreator
        implements Parcelable.Creator
    {

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return newParcelArray(i);
        }

        public MoviesFeed$Movie$$Parcelable fromParcel(Parcel parcel)
        {
            return new MoviesFeed$Movie$$Parcelable(parcel);
        }

        public MoviesFeed$Movie$$Parcelable[] newParcelArray(int i)
        {
            return new MoviesFeed$Movie$$Parcelable[i];
        }

        public ParcelCreator()
        {
        }
    }

}
