/*
 * Carries a MoviesFeed.Data through an Android Parcel on its own, using the same layout a Data has
 * when nested in a feed: the movie array, title and rank, genres, an optional address, kind, tags,
 * count, note and label. writeToParcel writes an outer presence flag and then descends through
 * writeData, writeMovie, writeAddress and writeReminderInfo. The Parcel constructor reads that
 * flag and rebuilds through readData, readMovie, readPoster and readReminderInfo. Objects that may
 * be null get an int flag (-1 absent, 1 present), arrays get their length or -1, and every read
 * must match its write in order and type.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MoviesFeed$Data$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper
{

    /**
     * Returns the wrapped Data for ParcelWrapper callers; it is null when the stream began with
     * -1.
     */
    @Override
    public Object getParcel()
    {
        return getData();
    }

    /**
     * The first int is the presence flag from writeToParcel; only -1 yields a null Data, and any
     * other value hands the rest of the stream to readData.
     */
    public MoviesFeed$Data$$Parcelable(Parcel parcel)
    {
        MoviesFeed.Data moviesfeeddata = null;
        if(parcel.readInt() != -1)
            moviesfeeddata = readData(parcel);
        data = moviesfeeddata;
    }

    /**
     * Wraps a Data for writing; null is accepted and is written as just -1.
     */
    public MoviesFeed$Data$$Parcelable(MoviesFeed.Data moviesfeeddata)
    {
        data = moviesfeeddata;
    }

    /**
     * Rebuilds the Data in the order writeData emits it, so each read here pairs with one write
     * there.
     */
    private MoviesFeed.Data readData(Parcel parcel)
    {
        MoviesFeed.Data moviesfeeddata = new MoviesFeed.Data();
        MoviesFeed.Movie amovie1[];
        int i;
        int j;
        // a negative length marks a null array
        int size = parcel.readInt();
        if(size < 0)
        {
            amovie1 = null;
        } else
        {
            // Allocates exactly the written length and reads a flag per slot: a stream of 3, 1,
            // <movie>, -1, 1, <movie> gives three slots with the middle one null. A written length
            // of 0 yields an empty array, not null.
            MoviesFeed.Movie amovie[] = new MoviesFeed.Movie[size];
            for(i = 0; i < amovie.length; i++)
                if(parcel.readInt() == -1)
                    amovie[i] = null;
                else
                    amovie[i] = readMovie(parcel);

            amovie1 = amovie;
        }
        moviesfeeddata.infos = amovie1;
        moviesfeeddata.title = parcel.readString();
        moviesfeeddata.rank = parcel.readInt();
        FeedModels.Tag genres[];
        size = parcel.readInt();
        if(size < 0)
        {
            genres = null;
        } else
        {
            // Each genre tag is read with readSerializable and cast to FeedModels.Tag; there is no
            // per-entry null flag, only the leading length.
            genres = new FeedModels.Tag[size];
            for(j = 0; j < genres.length; j++)
                genres[j] = (FeedModels.Tag)parcel.readSerializable();

        }
        moviesfeeddata.genres = genres;
        FeedModels.Address address;
        // The address is optional and flagged; its body is the six strings readPoster consumes.
        if(parcel.readInt() == -1)
            address = null;
        else
            address = readPoster(parcel);
        moviesfeeddata.address = address;
        // kind sits between the address block and the tags array in the stream and is read back
        // through readSerializable.
        moviesfeeddata.kind = (FeedModels.Kind)parcel.readSerializable();
        FeedModels.Tag tags[];
        size = parcel.readInt();
        if(size < 0)
        {
            tags = null;
        } else
        {
            tags = new FeedModels.Tag[size];
            for(int k = 0; k < tags.length; k++)
                tags[k] = (FeedModels.Tag)parcel.readSerializable();

        }
        moviesfeeddata.tags = tags;
        moviesfeeddata.count = parcel.readInt();
        moviesfeeddata.note = parcel.readString();
        moviesfeeddata.label = parcel.readString();
        return moviesfeeddata;
    }

    /**
     * Reads the address and reminder-info blocks, each behind its own flag, then the movie's eight
     * strings, float score and int duration in writeMovie's order.
     */
    private MoviesFeed.Movie readMovie(Parcel parcel)
    {
        MoviesFeed.Movie movie = new MoviesFeed.Movie();
        MoviesFeed.ReminderInfo reminderinfo;
        FeedModels.Address address;
        if(parcel.readInt() == -1)
            address = null;
        else
            address = readPoster(parcel);
        movie.address = address;
        if(parcel.readInt() == -1)
            reminderinfo = null;
        else
            reminderinfo = readReminderInfo(parcel);
        movie.link = reminderinfo;
        movie.name = parcel.readString();
        movie.genre = parcel.readString();
        movie.imageUrl = parcel.readString();
        movie.code = parcel.readString();
        movie.score = parcel.readFloat();
        movie.trailer = parcel.readString();
        movie.poster = parcel.readString();
        movie.duration = parcel.readInt();
        movie.language = parcel.readString();
        movie.releaseDate = parcel.readString();
        return movie;
    }

    /**
     * Reads line1, city, region, postalCode, country and landmark, the same six strings in the
     * same order writeAddress writes them.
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
     * The movie array is written as its length, then for each slot either -1 or 1 followed by the
     * movie body; a null array writes only -1, which readData treats as null.
     */
    private void writeData(MoviesFeed.Data moviesfeeddata, Parcel parcel, int i)
    {
        if(moviesfeeddata.infos == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(moviesfeeddata.infos.length);
            MoviesFeed.Movie amovie[] = moviesfeeddata.infos;
            int j = amovie.length;
            for(int k = 0; k < j; k++)
            {
                MoviesFeed.Movie movie = amovie[k];
                if(movie == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writeMovie(movie, parcel, i);
                }
            }

        }
        parcel.writeString(moviesfeeddata.title);
        parcel.writeInt(moviesfeeddata.rank);
        // Genres and tags share one layout: length or -1, then every element through
        // writeSerializable.
        if(moviesfeeddata.genres == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(moviesfeeddata.genres.length);
            FeedModels.Tag alist[] = moviesfeeddata.genres;
            int l = alist.length;
            for(int i1 = 0; i1 < l; i1++)
            {
                FeedModels.Tag tag = alist[i1];
                parcel.writeSerializable(tag);
            }

        }
        // The address flag is written just before the address body, so readData can decide whether
        // to call readPoster.
        if(moviesfeeddata.address == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeAddress(moviesfeeddata.address, parcel, i);
        }
        parcel.writeSerializable(moviesfeeddata.kind);
        if(moviesfeeddata.tags == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(moviesfeeddata.tags.length);
            FeedModels.Tag alist1[] = moviesfeeddata.tags;
            int j1 = alist1.length;
            for(int k1 = 0; k1 < j1; k1++)
            {
                FeedModels.Tag tag1 = alist1[k1];
                parcel.writeSerializable(tag1);
            }

        }
        parcel.writeInt(moviesfeeddata.count);
        parcel.writeString(moviesfeeddata.note);
        parcel.writeString(moviesfeeddata.label);
    }

    private void writeMovie(MoviesFeed.Movie movie, Parcel parcel, int i)
    {
        if(movie.address == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeAddress(movie.address, parcel, i);
        }
        if(movie.link == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeReminderInfo(movie.link, parcel, i);
        }
        parcel.writeString(movie.name);
        parcel.writeString(movie.genre);
        parcel.writeString(movie.imageUrl);
        parcel.writeString(movie.code);
        parcel.writeFloat(movie.score);
        parcel.writeString(movie.trailer);
        parcel.writeString(movie.poster);
        parcel.writeInt(movie.duration);
        parcel.writeString(movie.language);
        parcel.writeString(movie.releaseDate);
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

    /**
     * Returns 0: no special contents such as file descriptors are reported.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    public MoviesFeed.Data getData()
    {
        return data;
    }

    /**
     * Writes the outer flag that the Parcel constructor checks first, then the Data body when one
     * is present.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        if(data == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeData(data, parcel, i);
        }
    }

    /**
     * The public static CREATOR that Android uses to rebuild this wrapper from a Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();
    /**
     * Wrapped Data, fixed at construction; may be null.
     */
    private MoviesFeed.Data data;

    /**
     * Bridges the untyped Parcelable.Creator methods to fromParcel and newParcelArray, which
     * return the concrete wrapper type.
     */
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

        public MoviesFeed$Data$$Parcelable fromParcel(Parcel parcel)
        {
            return new MoviesFeed$Data$$Parcelable(parcel);
        }

        public MoviesFeed$Data$$Parcelable[] newParcelArray(int i)
        {
            return new MoviesFeed$Data$$Parcelable[i];
        }

        public ParcelCreator()
        {
        }
    }

}
